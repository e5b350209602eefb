/*
 * Builds the profile tab. It inflates the layout, wires four rows to open the agreement,
 * collection, privacy and feedback screens, and wires an exit view that ends the app's process. It
 * then shows an avatar and a nickname, each kept in its own private preference file. On a visit
 * where nothing is stored yet, each is picked at random from a fixed list, saved, and then reused
 * on every later view of this tab.
 */
package com.example.automobile.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.automobile.R;
import com.example.automobile.ui.my.CollectionActivity;
import com.example.automobile.ui.my.PrivacyActivity;
import com.example.automobile.ui.my.agreement;
import com.example.automobile.ui.my.retroactionActivity;

import java.util.Random;

public class NotificationsFragment extends Fragment {

    private NotificationsViewModel notificationsViewModel;
    private LinearLayout goPrivacy, goagreement, feedback, Collection;
    private TextView outYa, tv_1;
    private Context context;
    private ImageView ivAvatar;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        //ViewModelProvider ⼯⼚类提供了返回已存在的 ViewModel 或者创建新实例的能⼒。
        notificationsViewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);


        goPrivacy = root.findViewById(R.id.goPrivacy);
        goagreement = root.findViewById(R.id.goagreement);
        feedback = root.findViewById(R.id.feedback);
        Collection = root.findViewById(R.id.Collection);

        outYa = root.findViewById(R.id.outYa);

        // The host activity, captured once for building Intents and later for the package name
        // used to resolve the stored avatar.
        context = getActivity();


        ivAvatar = root.findViewById(R.id.tou);
        tv_1 = root.findViewById(R.id.tv_1);

        // Each row below starts its screen on top of the host activity, and no extras are put in
        // the Intent.
        goagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, agreement.class);
                startActivity(intent);
            }
        });
        Collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CollectionActivity.class);
                startActivity(intent);
            }
        });

        goPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PrivacyActivity.class);
                startActivity(intent);
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, retroactionActivity.class);
                startActivity(intent);
            }
        });

        outYa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Kills this app's own process, taking every screen of the app down with it rather
                // than closing only this tab.
                android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
                System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出


            }
        });

        // The avatar and the nickname use separate preference files, "tou" and "tous".
        SharedPreferences avatarPrefs = getActivity().getSharedPreferences("tou", Context.MODE_PRIVATE);
        SharedPreferences nicknamePrefs = getActivity().getSharedPreferences("tous", Context.MODE_PRIVATE);
        // A null default means no avatar name has been saved yet, which selects the random pick
        // below.
        String en = avatarPrefs.getString("en_name", null);
        String esn = nicknamePrefs.getString("esn", null);
        System.out.println(en);
        if (en == null) {
            int[] images = {R.drawable.tou_1, R.drawable.tou_2, R.drawable.tou_3, R.drawable.tou_26, R.drawable.tou_5,
                    R.drawable.tou_6, R.drawable.tou_8, R.drawable.tou_10, R.drawable.tou_13, R.drawable.tou_14,
                    R.drawable.tou_21, R.drawable.tou_19, R.drawable.tou_23, R.drawable.tou_45, R.drawable.tou_15,
                    R.drawable.tou_32, R.drawable.tou_17, R.drawable.tou_7};
            Random rand = new Random();
            // nextInt returns 0 through 17 for the 18 entries. For example, 3 selects tou_26, and
            // the entry name "tou_26" is what gets saved.
            int number = rand.nextInt(images.length);
            SharedPreferences.Editor editor = avatarPrefs.edit();   //获取编辑器
            // The drawable's name is stored, not its resource id, which can change between builds;
            // a value kept under the old key "en" was an id, so it is left behind for a new pick.
            editor.putString("en_name", getResources().getResourceEntryName(images[number]));
            // commit writes synchronously, so the choice is stored before the image is set, and a
            // later recreation of this view reads it instead of picking again.
            editor.commit();//提交

            ivAvatar.setImageResource(images[number]);
        } else {
            // Turns the saved entry name back into the drawable id of the running build.
            ivAvatar.setImageResource(getResources().getIdentifier(en, "drawable", context.getPackageName()));
        }
        // Nicknames follow the same first-visit scheme, but the text itself is stored, so later
        // visits need no lookup.
        if (esn == null) {
            System.out.println("kong");
            String[] nicknames = {"小鱼儿", "迷雾", "看星星呀", "一起看雾", "我五岁了吖", "记得说晚安", "晚安",
                    "你真好看", "你真可爱", "喜欢月亮", "吃饭了吗", "天气真好", "会一直在吗", "喜之郎", "为你着迷"};
            Random rand = new Random();
            int number = rand.nextInt(nicknames.length);
            SharedPreferences.Editor editor = nicknamePrefs.edit();   //获取编辑器
            editor.putString("esn", nicknames[number]);
            editor.commit();//提交

            tv_1.setText(nicknames[number]);
        } else {
            tv_1.setText(esn);
        }

        return root;
    }


}
