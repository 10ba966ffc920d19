/*
 * Checks the profile tab's rows and the feedback screen. The rows open AboutActivity with its
 * version label, FeedbackActivity, and PrivacyActivity twice. The two PrivacyActivity screens show
 * different titles and string resources, so the starting intent decides which text one activity
 * shows. Feedback that is blank or only spaces brings up a prompt that closes by itself and leaves
 * the screen open. Written feedback shows a success message and then finishes the screen.
 */
package com.brarotec.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brarotec.happy.activty.AboutActivity;
import com.brarotec.happy.activty.FeedbackActivity;
import com.brarotec.happy.activty.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void rowsOpenAboutFeedbackPolicyAndAgreement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabSegment.selectTab(3);
        Host.idle(100);
        // Every row click goes to the main activity again. Host.openNext builds each started
        // screen as a separate activity, so the main activity's views stay clickable.
        Host.click(main, R.id.about);
        AboutActivity about = Host.openNext(AboutActivity.class);
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        Host.click(main, R.id.feedback);
        Host.openNext(FeedbackActivity.class);

        Host.click(main, R.id.policy);
        PrivacyActivity policy = Host.openNext(PrivacyActivity.class);
        assertEquals("隐私政策", Host.title(policy));
        // The expected text is read from the same string resource, so this checks which resource
        // is shown rather than its wording.
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.tvContent)).getText().toString());
        Host.click(main, R.id.userRule);
        PrivacyActivity agreement = Host.openNext(PrivacyActivity.class);
        assertEquals("用户协议", Host.title(agreement));
        assertEquals(agreement.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndTakesAWrittenOne() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("   ");
        // Text made only of spaces is refused in the same way as empty text.
        Host.click(feedback, R.id.btnSubmit);
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertTrue(Host.findText(first.getWindow().getDecorView(), "请输入反馈内容") != null);
        Host.idle(500);
        Host.click(feedback, R.id.btnSubmit);
        // Counting the 100 ms idles inside Host.click, the first prompt must close within about
        // 2.2 s and the second within about 1.6 s.
        Host.idle(1500);
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望多一些壁纸");
        Host.click(feedback, R.id.btnSubmit);
        assertTrue(Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功，感谢您的反馈") != null);
        // The screen finishes within the 1500 ms after the success message appears.
        Host.idle(1500);
        assertTrue(feedback.isFinishing());
    }
}
