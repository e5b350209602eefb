/*
 * Checks the my tab and its screens. The avatar and nickname must match the values kept in
 * preferences, in a second MainActivity as well. Each row must open its screen, feedback must
 * refuse blank text and store written text, and the collection must show its empty view or one row
 * per car.
 */
package com.example.automobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.automobile.MainActivity;
import com.example.automobile.R;
import com.example.automobile.ui.my.CollectionActivity;
import com.example.automobile.ui.my.PrivacyActivity;
import com.example.automobile.ui.my.agreement;
import com.example.automobile.ui.my.retroactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MyTest {

    private MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is switched by a click; idling runs the queued commit so the tab's views exist.
        main.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void assertAvatarAndNickname(MainActivity main, String avatar, String nickname) {
        ImageView tou = main.findViewById(R.id.tou);
        // Compares the resource entry name of the drawable the avatar was created from with the
        // expected name. The check works by name, not by image content.
        assertEquals(avatar, main.getResources().getResourceEntryName(shadowOf(tou.getDrawable()).getCreatedFromResId()));
        assertEquals(nickname, ((TextView) main.findViewById(R.id.tv_1)).getText().toString());
    }

    @Test
    public void myTabKeepsAvatarAndNicknameAndOpensItsScreens() {
        MainActivity main = myTab();
        // These values are read after the tab has been shown. The second myTab() must then show
        // the same avatar and nickname.
        String avatar = main.getSharedPreferences("tou", Context.MODE_PRIVATE).getString("en_name", null);
        String nickname = main.getSharedPreferences("tous", Context.MODE_PRIVATE).getString("esn", null);
        assertAvatarAndNickname(main, avatar, nickname);
        assertAvatarAndNickname(myTab(), avatar, nickname);

        // rows and screens are parallel arrays: each row click must start the class at the same
        // index.
        int[] rows = {R.id.goPrivacy, R.id.goagreement, R.id.feedback, R.id.Collection};
        Class<?>[] screens = {PrivacyActivity.class, agreement.class, retroactionActivity.class, CollectionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void feedbackRefusesEmptyTextAndKeepsWrittenText() {
        retroactionActivity feedback = Robolectric.buildActivity(retroactionActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.content);
        View submit = feedback.findViewById(R.id.submit);
        submit.performClick();
        // A blank submit leaves the screen open and writes nothing, so the key is still absent.
        assertFalse(feedback.isFinishing());
        assertNull(feedback.getSharedPreferences("retroaction", Context.MODE_PRIVATE).getString("content", null));

        content.setText("希望增加更多车型");
        submit.performClick();
        assertTrue(feedback.isFinishing());
        assertEquals("希望增加更多车型",
                feedback.getSharedPreferences("retroaction", Context.MODE_PRIVATE).getString("content", null));
    }

    @Test
    public void collectionListsCarsOrSaysThereAreNone() {
        Activity none = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());

        // The set is written before the second activity is built, because CollectionActivity reads
        // preferences only in onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences("collection", Context.MODE_PRIVATE).edit()
                .putStringSet("cars", new HashSet<>(Arrays.asList("大众朗逸", "日产轩逸"))).commit();
        Activity two = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertEquals(2, ((ListView) two.findViewById(R.id.list)).getCount());
        assertEquals(View.GONE, two.findViewById(R.id.empty).getVisibility());
    }
}
