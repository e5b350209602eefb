/*
 * Builds the home tab. It inflates the layout and wires each tile to open a detail, brand, news or
 * search screen, passing extras that tell the target what to show. On a first visit it also shows
 * a consent dialog. The dialog appears while the "en" value in the "hei" preferences is missing.
 * Agreeing stores that value so later views skip the dialog, and refusing ends the process. The
 * dialog text has two tappable spans that open the privacy and agreement screens.
 */
package com.example.automobile.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.automobile.R;
import com.example.automobile.ui.index.JournalismActivity;
import com.example.automobile.ui.index.SearchActivity;
import com.example.automobile.ui.index.informationActivity;
import com.example.automobile.ui.index.xiangqingActivity;
import com.example.automobile.ui.my.PrivacyActivity;
import com.example.automobile.ui.my.agreement;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;
    /**
     * Tile views found in onCreateView. Each one is used only to attach its click listener.
     */
    private LinearLayout Journalism1,Journalism2,Journalism3,aodi,baoma,benchi,dazhong,fengtian,fute,bieke,baoshijie,MINI,richan,num1,num2,num3;
    /**
     * The host activity, captured in onCreateView. Every click handler, and the agree button's
     * preference write, builds its intent or preferences from it.
     */
    private Context context;
    private ImageView goSearch;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same model instance is returned while the fragment
        // lives.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);



        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // getActivity is non-null here, because the fragment is attached while onCreateView runs.
        context =getActivity();
        goSearch = root.findViewById(R.id.goSearch);
        Journalism1 = root.findViewById(R.id.Journalism1);
        Journalism2 = root.findViewById(R.id.Journalism2);
        Journalism3 = root.findViewById(R.id.Journalism3);
        aodi = root.findViewById(R.id.aodi);
        baoma = root.findViewById(R.id.baoma);
        benchi = root.findViewById(R.id.benchi);
        dazhong = root.findViewById(R.id.dazhong);
        fengtian = root.findViewById(R.id.fengtian);
        fute = root.findViewById(R.id.fute);
        bieke = root.findViewById(R.id.bieke);
        baoshijie = root.findViewById(R.id.baoshijie);
        MINI = root.findViewById(R.id.MINI);
        richan = root.findViewById(R.id.richan);
        num1 = root.findViewById(R.id.num1);
        num2 = root.findViewById(R.id.num2);
        num3 = root.findViewById(R.id.num3);

        // The three num tiles all open xiangqingActivity. They differ only in the string sent
        // under "tex".
        num1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh intent is built on each click, and the fragment's startActivity launches
                // it through the host activity.
                Intent pc = new Intent(context, xiangqingActivity.class);
                pc.putExtra("tex","num1");
                startActivity(pc);
            }
        });
        num2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, xiangqingActivity.class);
                pc.putExtra("tex","num2");
                startActivity(pc);
            }
        });
        num3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, xiangqingActivity.class);
                pc.putExtra("tex","num3");
                startActivity(pc);
            }
        });
        // Each brand tile opens informationActivity with an int id under "name" and a display
        // string under "title". The ids are passed exactly as they stand.
        aodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                // putExtra is given an int here, so the receiving screen has to read it with
                // getIntExtra. getStringExtra on this key would return null.
                pc.putExtra("name",1);
                pc.putExtra("title","奥迪");
                startActivity(pc);
            }
        });
        baoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",10);
                pc.putExtra("title","宝马");
                startActivity(pc);
            }
        });
        benchi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",9);
                pc.putExtra("title","奔驰");
                startActivity(pc);
            }
        });
        dazhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",36);
                pc.putExtra("title","大众");
                startActivity(pc);
            }
        });
        fengtian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",51);
                pc.putExtra("title","丰田");
                startActivity(pc);
            }
        });
        fute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",52);
                pc.putExtra("title","福特");
                startActivity(pc);
            }
        });
        baoshijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",15);
                pc.putExtra("title","保时捷");
                startActivity(pc);
            }
        });
        bieke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",8);
                pc.putExtra("title","别克");
                startActivity(pc);
            }
        });
        MINI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",134);
                pc.putExtra("title","MINI");
                startActivity(pc);
            }
        });
        richan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, informationActivity.class);
                pc.putExtra("name",154);
                pc.putExtra("title","日产");
                startActivity(pc);
            }
        });
        // The search icon opens SearchActivity with no extras.
        goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, SearchActivity.class);
                startActivity(pc);
            }
        });
        // News tiles send a string under "name", while the brand tiles send an int under the same
        // key. The two target screens therefore read that key with different types.
        Journalism1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, JournalismActivity.class);
                pc.putExtra("name","title1");
                startActivity(pc);
            }
        });
        Journalism2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, JournalismActivity.class);
                pc.putExtra("name","title2");
                startActivity(pc);
            }
        });
        Journalism3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pc = new Intent(context, JournalismActivity.class);
                pc.putExtra("name","title3");
                startActivity(pc);
            }
        });



        // This check runs every time the view is created. Any stored "en" value counts as
        // agreement, not only the "shi" written by the agree button.
        SharedPreferences share= getActivity().getSharedPreferences("hei",  Context.MODE_PRIVATE);
        String en =share.getString("en", null);
        if(en == null){
            // The dialog opens over the home view that has already been built, and that view is
            // still returned below.
            startDialog();
        }
        return root;
    }

    private void startDialog() {
        // The dialog is shown before its window is filled, so the custom layout set below replaces
        // the default content after it is on screen. setCancelable(false) stops back presses and
        // outside taps from closing it, leaving the two buttons as the only way out.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        //创建显示的window
        alertDialog.show();
        //设置点击对话框不消失
        alertDialog.setCancelable(false);
        //获取拥有这个对话框的窗口
        final Window window = alertDialog.getWindow();
        if (window != null) {
            //将布局填充到窗口
            window.setContentView(R.layout.widget_user_dialog);
            //设置居中
            window.setGravity(Gravity.CENTER);
            //获取控件
            TextView tvContent = window.findViewById(R.id.tv_content);
            LinearLayout nans =  window.findViewById(R.id.nans);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvAgree = window.findViewById(R.id.tv_agree);
            //设置文字
            SpannableStringBuilder spanableInfo = new SpannableStringBuilder();
            // Base offset for both spans. With 13, the privacy span covers indices 69 to 75 (end
            // exclusive), that is 13+56 to 13+62. The agreement span covers 76 to 82, that is
            // 13+63 to 13+69.
            final int len = 13;

            // 协议内容
            String str = "    请你务必认真阅读，充分理解'用户协议'和'隐私协议'条款，包括但不限于：为了向您提供数据，分析等服务所要获取的权限信息。您可以阅读《隐私政策》和《用户协议》了解详细信息。如您同意请点击'同意'开始接受我们的服务。";
            spanableInfo.append(str); // 设置内容

            // Flag 0 gives the default span behaviour. The span reacts to taps only because
            // LinkMovementMethod is set on the TextView further down.
            spanableInfo.setSpan(new ClickableSpan() {  // 隐私政策
                @Override
                public void onClick(View widget) {
                    System.out.println("隐私协议");
                    Intent pc = new Intent(context, PrivacyActivity.class);
                    startActivity(pc);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // super applies the default link styling first, and the colour and underline
                    // settings then override parts of it.
                    ds.setColor(getResources().getColor(R.color.purple_700));
                    ds.setUnderlineText(false);  // 去掉下划线
                }
            }, len + 56, len + 62, 0);

            spanableInfo.setSpan(new ClickableSpan() {  // 用户协议
                @Override
                public void onClick(View widget) {
                    // Opens the agreement screen. The dialog stays up underneath, so pressing back
                    // from that screen returns to it.
                    Intent pc = new Intent(context, agreement.class);
                    startActivity(pc);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.purple_700));
                    ds.setUnderlineText(false);  // 去掉下划线
                }
            }, len + 63, len + 69, 0);
            //可点击
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            //把内容赋给textview
            tvContent.setText(spanableInfo, TextView.BufferType.SPANNABLE);
            //取消
            tvCancel.setOnClickListener(new View.OnClickListener() {
                // Refusing kills the current process, so no consent is stored and the dialog
                // appears again on the next launch.
                @Override
                public void onClick(View v) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);

                    System.out.println("不同意");
                }
            });
            //同意
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit writes synchronously, so the value is saved before the dialog closes.
                    // The check in onCreateView finds it on later views and skips the dialog.
                    SharedPreferences share= context.getSharedPreferences("hei",  Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor= share.edit();
                    editor.putString("en", "shi");
                    editor.commit();

                    //关闭对话框
                    alertDialog.cancel();
                }
            });
        }
    }
}
