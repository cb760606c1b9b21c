package brineto.topdevelopers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brineto.topdevelopers.R;

/** Browsing the categories and opening one, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SayariCategoryActivityTest {

    static List<String> rows(RecyclerView recyclerView) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            texts.add(((TextView) recyclerView.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void launcherAndListShowDialogThenToastAndCloseItWhenServerIsDown() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("sayari.server", "127.0.0.1:" + closedPort);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SayariCategoryActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);

        SayariCategoryActivity activity = Robolectric.buildActivity(SayariCategoryActivity.class, launcher).setup().get();
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerAdView)).getChildAt(0) instanceof AdView);
        assertSame(activity.progressDialog, ShadowProgressDialog.getLatestDialog());
        ServerStandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Some Error Occurred", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        Intent intent = new Intent(activity, SayariListActivity.class).putExtra("CategoryName", "Love");
        SayariListActivity list = Robolectric.buildActivity(SayariListActivity.class, intent).setup().get();
        assertSame(list.progressDialog, ShadowProgressDialog.getLatestDialog());
        ServerStandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Some Error Occurred", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listsEveryCategoryAndClosesDialog() throws Exception {
        SayariCategoryActivity activity = ServerStandIn.browse();
        RecyclerView categories = activity.findViewById(R.id.shayari_category);
        assertEquals(Arrays.asList("Love", "Friendship", "Life", "Motivation"), rows(categories));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingCategoryListsOnlyItsEntries() throws Exception {
        SayariCategoryActivity activity = ServerStandIn.browse();
        RecyclerView categories = activity.findViewById(R.id.shayari_category);
        categories.getChildAt(2).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SayariListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Life", opened.getStringExtra("CategoryName"));
        SayariListActivity list = Robolectric.buildActivity(SayariListActivity.class, opened).setup().get();
        RecyclerView entries = list.findViewById(R.id.shayari);
        ServerStandIn.idleUntil(() -> entries.getChildCount() > 0);
        assertEquals(Arrays.asList("Life is a book; turn the page with courage.", "Every sunset promises a new morning.",
                "Keep walking: the path learns your steps."), rows(entries));
    }

    @Test
    public void listWithoutCategoryNameOrEntriesListsNothingAndLeavesNoDialog() throws Exception {
        ServerStandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SayariListActivity.class).putExtra("position", 1);
        SayariListActivity list = Robolectric.buildActivity(SayariListActivity.class, intent).setup().get();
        assertEquals("Some Error Occurred", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.shayari)).getChildCount());

        SayariListActivity empty = Robolectric.buildActivity(SayariListActivity.class,
                intent.putExtra("CategoryName", "Poetry")).setup().get();
        ServerStandIn.idleUntil(() -> !empty.progressDialog.isShowing());
        assertFalse(empty.progressDialog.isShowing());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.shayari)).getChildCount());
    }
}
