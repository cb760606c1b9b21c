package brineto.topdevelopers.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import brineto.topdevelopers.R;

/**
 * Starts the server stand-in (stubs/server) once on a free loopback port, points sayari.server
 * at it, and waits for Volley's answers on the main looper.
 */
final class ServerStandIn {
    private static String address;

    static void start() throws IOException {
        if (address == null) {
            Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "stubs/server/SayariServer.java", "0").redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            address = "127.0.0.1:" + line.substring(line.lastIndexOf(':') + 1);
        }
        System.setProperty("sayari.server", address);
    }

    /** The launcher screen against the server stand-in, once its category rows are bound. */
    static SayariCategoryActivity browse() throws Exception {
        start();
        SayariCategoryActivity activity = Robolectric.buildActivity(SayariCategoryActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.shayari_category);
        idleUntil(() -> categories.getChildCount() > 0);
        return activity;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
