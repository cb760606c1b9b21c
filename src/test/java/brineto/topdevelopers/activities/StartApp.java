package brineto.topdevelopers.activities;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brineto.topdevelopers.R;

/**
 * The start, with Robolectric as the host: the server stand-in on a loopback port, then the
 * launcher screen, printing the categories it lists. Run by the README's start command; its name
 * keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in on " + ServerStandIn.start());
        SayariCategoryActivity activity = Robolectric.buildActivity(SayariCategoryActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.shayari_category);
        ServerStandIn.idleUntil(() -> categories.getChildCount() > 0);
        for (int i = 0; i < categories.getChildCount(); i++) {
            System.out.println(((TextView) categories.getChildAt(i)).getText());
        }
    }
}
