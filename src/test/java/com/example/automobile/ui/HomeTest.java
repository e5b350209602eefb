/*
 * Drives the home tab and the screens it opens: the consent dialog, a news item, a ranked car, a
 * brand page and search. Helpers tap a view and take the intent it started. They then build the
 * target activity from that intent, so its extras reach onCreate.
 */
package com.example.automobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.automobile.MainActivity;
import com.example.automobile.R;
import com.example.automobile.ui.index.JournalismActivity;
import com.example.automobile.ui.index.SearchActivity;
import com.example.automobile.ui.index.informationActivity;
import com.example.automobile.ui.index.xiangqingActivity;
import com.example.automobile.ui.my.PrivacyActivity;
import com.example.automobile.ui.my.agreement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the queued fragment commit, so the home tab's views can be found on return.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a view of the home tab and returns the intent it started. */
    private static Intent tap(Activity activity, int id) {
        // This returns null if the tap started nothing; open then fails on the null intent.
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Confirms the tap led to the expected class before the activity is built from the same
        // intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void clickSpan(Dialog dialog, String link) {
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Calls onClick on each ClickableSpan whose covered text equals link exactly, brackets
        // included. If none matches, nothing is started.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) {
                span.onClick(content);
            }
        }
    }

    @Test
    public void consentDialogLinksAndAgree() {
        MainActivity main = main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        clickSpan(dialog, "《隐私政策》");
        open(PrivacyActivity.class, shadowOf(main).getNextStartedActivity());
        clickSpan(dialog, "《用户协议》");
        open(agreement.class, shadowOf(main).getNextStartedActivity());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing stores "shi" under "en" in the "hei" preferences. The second main() must then
        // show no new dialog, so the count of shown dialogs stays at 1.
        assertEquals("shi", main.getSharedPreferences("hei", Activity.MODE_PRIVATE).getString("en", null));
        main();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void newsShowsOnlyTheChosenArticle() {
        // Journalism2 must open the news screen with only its second article visible.
        JournalismActivity news = open(JournalismActivity.class, tap(main(), R.id.Journalism2));
        assertEquals(View.VISIBLE, news.findViewById(R.id.title2).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.title1).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.title3).getVisibility());
        news.findViewById(R.id.returnmath).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void rankedCarIsShownAndCollectedOnce() {
        // num2's name text is 大众朗逸. Two collect taps still store it only once.
        xiangqingActivity car = open(xiangqingActivity.class, tap(main(), R.id.num2));
        assertEquals(View.VISIBLE, car.findViewById(R.id.num2).getVisibility());
        assertEquals(View.GONE, car.findViewById(R.id.num1).getVisibility());
        assertEquals(View.GONE, car.findViewById(R.id.num3).getVisibility());
        car.findViewById(R.id.collect).performClick();
        car.findViewById(R.id.collect).performClick();
        assertEquals(Collections.singleton("大众朗逸"),
                car.getSharedPreferences("collection", Activity.MODE_PRIVATE).getStringSet("cars", null));
    }

    @Test
    public void brandShowsItsNameAndModels() {
        informationActivity brand = open(informationActivity.class, tap(main(), R.id.baoma));
        assertEquals("宝马", ((TextView) brand.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) brand.findViewById(R.id.models)).getText().toString().contains("X3"));
    }

    private static ListView search(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.keyword)).setText(keyword);
        activity.findViewById(R.id.search).performClick();
        return activity.findViewById(R.id.list);
    }

    @Test
    public void searchFindsBrandsByNameOrModel() {
        SearchActivity activity = open(SearchActivity.class, tap(main(), R.id.goSearch));
        ListView list = search(activity, "宝马");
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(informationActivity.class.getName(), brand.getComponent().getClassName());
        // The 宝马 entry's id in brand_ids is 10, and it is passed as the int "name" extra.
        assertEquals(10, brand.getIntExtra("name", 0));
        assertEquals("宝马", brand.getStringExtra("title"));

        // 丰田 does not contain 卡罗拉, so this hit comes from the brand's models string.
        list = search(activity, "卡罗拉");
        assertEquals(1, list.getCount());
        assertEquals("丰田", list.getItemAtPosition(0));

        // A single space trims to empty. The earlier result is cleared and the prompt toast is
        // shown.
        list = search(activity, " ");
        assertEquals(0, list.getCount());
        assertEquals("请输入品牌或车型", ShadowToast.getTextOfLatestToast());
    }
}
