package brineto.topdevelopers.activities;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        RecyclerView categories = ServerStandIn.browse().findViewById(R.id.shayari_category);
        for (int i = 0; i < categories.getChildCount(); i++) {
            System.out.println(((TextView) categories.getChildAt(i)).getText());
        }
    }
}
