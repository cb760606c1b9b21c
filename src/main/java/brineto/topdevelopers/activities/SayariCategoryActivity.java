/*
 * Fetches the list of sayari categories from the server with one Volley GET, parses the JSON array
 * with Gson into CategoryJSON objects and shows them through SayariCategoryAdapter. A banner ad is
 * added to the bottom layout and starts loading before the request is made. On failure the screen
 * shows a short error toast and no list.
 */
package brineto.topdevelopers.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import brineto.topdevelopers.Adapter.SayariCategoryAdapter;
import brineto.topdevelopers.JSON.CategoryJSON;
import brineto.topdevelopers.R;

public class SayariCategoryActivity extends AppCompatActivity {
    /**
     * The host comes from the "sayari.server" system property and falls back to the host written
     * here; the script path is fixed.
     */
    public final String URL="http://"+System.getProperty("sayari.server","203.0.113.10")+"/OrderrProShaaayariiiiOrderr/displaycategoryjson.php";
    ProgressDialog progressDialog;
    AdView adView1;
    AdRequest adRequest1;
    InterstitialAd interstitialAd;
    /**
     * A field rather than a local because the listeners are created before the queue exists and
     * must still reach it to stop it.
     */
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayari_category);

        RelativeLayout child=findViewById(R.id.bannerAdView);
        adView1 = new AdView(this);
        adView1.setAdSize(AdSize.BANNER);
        // The ad unit id comes from string resources, shared with the other two screens.
        adView1.setAdUnitId(getString(R.string.banner_ad_unit));
        child.addView(adView1);
        adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        // Final so the anonymous response listener can attach the adapter once data arrives.
        final RecyclerView recyclerView=findViewById(R.id.shayari_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressDialog=new ProgressDialog(this);
        // The dialog is shown before the request is queued and is dismissed by the adapter on
        // first bind, or here when the response is empty or on error.
        progressDialog.setMessage("Please Wait..\nWhile We Are Feting Shayari From Server...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        StringRequest stringRequest=new StringRequest(URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The queue holds only this request, so it is stopped as soon as the answer
                // arrives.
                requestQueue.stop();
                Gson gson=new GsonBuilder().create();
                // Gson parses the whole body as a JSON array, so a body of two objects yields an
                // array of length 2 and two rows.
                CategoryJSON[]categoryJSONS=gson.fromJson(s,CategoryJSON[].class);
                if(categoryJSONS.length==0){
                    // No row binds to dismiss the dialog.
                    progressDialog.dismiss();
                }
                // A new adapter per response, holding the same dialog so it can dismiss it when
                // rows bind.
                recyclerView.setAdapter(new SayariCategoryAdapter(SayariCategoryActivity.this,categoryJSONS,progressDialog));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                requestQueue.stop();
                // The dialog cannot be cancelled, so it is dismissed here.
                progressDialog.dismiss();
                Toast.makeText(SayariCategoryActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();

            }
        });
        // A new queue per screen creation, stopped once its request is answered; the request runs
        // with Volley's default GET.
        requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
