/*
 * Shows one sayari at a time in a TextSwitcher, re-parsing the JSON array string handed over by
 * SayariAdapter and starting at the tapped index. The position field is shared state: the right
 * and left buttons move it with wraparound, while copy, share and the switcher's view factory all
 * read the item at it. Three interstitial ads, each requesting again after a failed load, appear
 * on copy and on every fifth right or left tap. A banner ad loads at the bottom.
 */
package brineto.topdevelopers.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import brineto.topdevelopers.JSON.SayariJSON;
import brineto.topdevelopers.R;

public class SayariViewerActivity extends AppCompatActivity {
    Button share, copy, right, left;
    ClipboardManager clipboardManager;
    TextSwitcher textSwitcher;
    /**
     * position indexes sayariJSONS and stays in 0..count-1 after each button tap; count is the
     * array length and the wrap bound for the right button.
     */
    int position, count;
    String response;
    Typeface type;
    AdView adView1;
    AdRequest adRequest1;
    InterstitialAd copyInterstitialAd,rightInterstitialAd,leftInterstitialAd;
    /**
     * Separate counters, so right taps and left taps each reach their own fifth tap independently.
     */
    int right_click=0,left_click=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayari_viewer);
        RelativeLayout child=findViewById(R.id.bannerAdView);
        adView1 = new AdView(this);
        adView1.setAdSize(AdSize.BANNER);
        adView1.setAdUnitId(getString(R.string.banner_ad_unit));
        child.addView(adView1);
        adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        copyInterstitialAd = new InterstitialAd(this);
        copyInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        copyInterstitialAd.loadAd(new AdRequest.Builder().build());
        // On a failed load the listener requests a new ad at once, so the ad keeps retrying until
        // one loads; the right and left ads below follow the same pattern.
        copyInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                copyInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
        rightInterstitialAd = new InterstitialAd(this);
        rightInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        rightInterstitialAd.loadAd(new AdRequest.Builder().build());
        rightInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                rightInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
        leftInterstitialAd = new InterstitialAd(this);
        leftInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        leftInterstitialAd.loadAd(new AdRequest.Builder().build());
        leftInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                leftInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        right = findViewById(R.id.right);
        left = findViewById(R.id.left);
        // Only when "SayariArray" is present are response and position read from the intent;
        // otherwise response stays null and position 0.
        if (getIntent().getExtras().containsKey("SayariArray")) {
            response = getIntent().getExtras().getString("SayariArray", "");
            // Defaults to 0 if the index extra is absent.
            position = getIntent().getExtras().getInt("position", 0);


        }
        Gson gson = new GsonBuilder().create();
        // This is the same text the list screen parsed, so indices here match its rows.
        final SayariJSON[] sayariJSONS = gson.fromJson(response, SayariJSON[].class);
        count = sayariJSONS.length;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy goes ahead whether or not the ad was ready, so the text reaches the
                // clipboard even while the ad is showing.
                if (copyInterstitialAd.isLoaded()) {
                    copyInterstitialAd.show();
                }
                // The clip is labelled with the app name and holds the text at the current
                // position.
                ClipData clipData = ClipData.newPlainText(getString(R.string.app_name), sayariJSONS[position].getSayariTxt());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(SayariViewerActivity.this, "Shayari Copied", Toast.LENGTH_SHORT).show();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain ACTION_SEND with text/plain, started directly, so the system picks or
                // asks for the receiving app.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, sayariJSONS[position].getSayariTxt());
                startActivity(shareIntent);
            }
        });
        // Loaded before setFactory, because makeView applies this typeface to every view it
        // builds.
        type = Typeface.createFromAsset(getAssets(), "fonts/quicksand_bold.ttf");
        textSwitcher = findViewById(R.id.textSwitcher);
        // setFactory calls makeView twice at once to build the two views the switcher alternates
        // between, so both start with the text at the initial position.
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                                    @Override
                                    public View makeView() {
                                        final TextView myText = new TextView(SayariViewerActivity.this);
                                        myText.setText(sayariJSONS[position].getSayariTxt());
                                        myText.setGravity(Gravity.CENTER);
                                        // The single-argument setTextSize is in scaled pixels, so
                                        // 25 follows the user's font scale.
                                        myText.setTextSize(25);
                                        myText.setTextColor(Color.BLACK);
                                        myText.setTypeface(type);
                                        return myText;
                                    }
                                }
        );
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right_click++;
                // every fifth click shows an interstitial
                if(right_click%5==0){
                    if (rightInterstitialAd.isLoaded()) {
                        rightInterstitialAd.show();
                    }
                }
                position++;
                // With count 4, a tap at position 3 makes 4, which wraps to 0.
                if (position == count) {
                    position = 0;
                }
                // setText fills the hidden view with the new text and switches to it.
                textSwitcher.setText(sayariJSONS[position].getSayariTxt());
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                left_click++;
                // Left taps follow the same cadence with their own counter and ad.
                if(left_click%5==0){
                    if (leftInterstitialAd.isLoaded()) {
                        leftInterstitialAd.show();
                    }
                }
                textSwitcher.showPrevious();
                position--;
                // With 4 items, a tap at position 0 makes -1, which wraps to index 3.
                if(position<0){
                    position=sayariJSONS.length-1;
                }
                textSwitcher.setText(sayariJSONS[position].getSayariTxt());
            }
        });
    }
}
