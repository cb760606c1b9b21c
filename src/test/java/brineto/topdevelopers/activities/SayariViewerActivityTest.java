package brineto.topdevelopers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowToast;

import brineto.topdevelopers.R;

/** The viewer, created from the Intent that a row tap on the list of "Love" sends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SayariViewerActivityTest.PlatformViewAnimator.class)
public class SayariViewerActivityTest {
    /**
     * Robolectric's own ViewAnimator shadow keeps the shown child apart from the field that
     * TextSwitcher.setText reads; this one lets the platform's ViewAnimator run, as on a device.
     */
    @Implements(ViewAnimator.class)
    public static class PlatformViewAnimator extends ShadowViewGroup {
    }

    private static final String[] LOVE = {
            "Your name is the first word my heart learned to say.",
            "Every road I walk ends at your door.",
            "The moon is only a lamp I light to find you.",
            "Two hearts, one rhythm, a song with no end."};

    private SayariListActivity list;

    @Before
    public void openLove() throws Exception {
        ServerStandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SayariListActivity.class).putExtra("CategoryName", "Love");
        list = Robolectric.buildActivity(SayariListActivity.class, intent).setup().get();
        RecyclerView entries = list.findViewById(R.id.shayari);
        ServerStandIn.idleUntil(() -> entries.getChildCount() > 0);
    }

    private SayariViewerActivity tapRow(int row) {
        ((RecyclerView) list.findViewById(R.id.shayari)).getChildAt(row).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(SayariViewerActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(SayariViewerActivity.class, opened).setup().get();
    }

    private static String shown(SayariViewerActivity viewer) {
        return ((TextView) viewer.textSwitcher.getCurrentView()).getText().toString();
    }

    @Test
    public void opensAtTappedEntry() {
        assertEquals(LOVE[2], shown(tapRow(2)));
    }

    @Test
    public void rightAndLeftWrapAtBothEnds() {
        SayariViewerActivity viewer = tapRow(0);
        viewer.left.performClick();
        assertEquals(LOVE[3], shown(viewer));
        viewer.right.performClick();
        assertEquals(LOVE[0], shown(viewer));
        viewer.right.performClick();
        assertEquals(LOVE[1], shown(viewer));
    }

    @Test
    public void everyFifthClickOfOneDirectionShowsItsInterstitial() {
        SayariViewerActivity viewer = tapRow(1);
        for (int i = 0; i < 4; i++) {
            viewer.right.performClick();
            viewer.left.performClick();
        }
        assertTrue(viewer.rightInterstitialAd.isLoaded());
        assertTrue(viewer.leftInterstitialAd.isLoaded());
        viewer.right.performClick();
        assertFalse(viewer.rightInterstitialAd.isLoaded());
        assertTrue(viewer.leftInterstitialAd.isLoaded());
        viewer.left.performClick();
        assertFalse(viewer.leftInterstitialAd.isLoaded());
        assertTrue(viewer.copyInterstitialAd.isLoaded());
    }

    @Test
    public void copyPutsShownEntryOnClipboard() {
        SayariViewerActivity viewer = tapRow(3);
        viewer.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LOVE[3], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Shayari Copied", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.copyInterstitialAd.isLoaded());
    }

    @Test
    public void shareSendsShownEntryAsPlainText() {
        SayariViewerActivity viewer = tapRow(1);
        viewer.right.performClick();
        viewer.share.performClick();
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(LOVE[2], sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
