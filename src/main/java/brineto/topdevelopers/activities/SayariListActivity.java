/*
 * Receives a category name from the launching intent, POSTs it as "categoryName" to the server,
 * parses the returned JSON array into SayariJSON objects and lists them through SayariAdapter. The
 * raw response text travels with the adapter so a tapped row can hand the whole list to the
 * viewer. A banner ad loads first, and a non-cancelable dialog covers the wait until a row binds,
 * the list is empty or the request fails. Without the extra, only an error toast appears and no
 * request is made.
 */
package brineto.topdevelopers.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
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

import java.util.HashMap;
import java.util.Map;

import brineto.topdevelopers.Adapter.SayariAdapter;
import brineto.topdevelopers.JSON.SayariJSON;
import brineto.topdevelopers.R;

public class SayariListActivity extends AppCompatActivity {
/**
 * Same host rule as the category screen, but a different script that returns the sayari of one
 * category.
 */
public final String URL="http://"+System.getProperty("sayari.server","203.0.113.10")+"/OrderrProShaaayariiiiOrderr/displaysayarijson.php";
    ProgressDialog progressDialog;
    /**
     * Set from the intent before the request is queued; getParams reads it when Volley builds the
     * POST body.
     */
    String categoryName;
    AdView adView1;
    AdRequest adRequest1;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayari_list);
        RelativeLayout child=findViewById(R.id.bannerAdView);
        adView1 = new AdView(this);
        adView1.setAdSize(AdSize.BANNER);
        adView1.setAdUnitId(getString(R.string.banner_ad_unit));
        child.addView(adView1);
        adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        if(getIntent().getExtras().containsKey("CategoryName")){
            // Since the key is known to be present, the "" default applies only when the extra
            // maps to null.
            categoryName=getIntent().getExtras().getString("CategoryName","");

            final RecyclerView recyclerView=findViewById(R.id.shayari);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            progressDialog=new ProgressDialog(this);
            progressDialog.setMessage("Please Wait..\nWhile We Are Feting Shayari From Server...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            // A local declared before the request, so both listeners capture it as an effectively
            // final variable and can stop it after the single answer.
            RequestQueue requestQueue= Volley.newRequestQueue(this);
            // With POST, Volley form-encodes getParams into the body, so a category "Love" is sent
            // as categoryName=Love.
            StringRequest shayariRequest=new StringRequest(
                    Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    requestQueue.stop();
                    Gson gson=new GsonBuilder().create();
                    SayariJSON[]sayariJSONS=gson.fromJson(s,SayariJSON[].class);
                    if(sayariJSONS.length==0){
                        // No row binds to dismiss the dialog.
                        progressDialog.dismiss();
                    }
                    // The unparsed s goes with the parsed array; the viewer parses it again and
                    // indexes it with the tapped row's position.
                    recyclerView.setAdapter(new SayariAdapter(SayariListActivity.this,sayariJSONS,progressDialog,s));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    requestQueue.stop();
                    // As on the category screen, the non-cancelable dialog is dismissed on error.
                    progressDialog.dismiss();
                    Toast.makeText(SayariListActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }
            ){
                @Override
                protected Map<String, String> getParams() {
                    // A fresh map on each call holds the single parameter the server reads.
                    Map<String,String>post_parameters=new HashMap<>();
                    post_parameters.put("categoryName",categoryName);
                    return post_parameters;
                }
            };
            requestQueue.add(shayariRequest);
        }else{
            // No dialog or adapter is set up on this path, so the screen stays empty apart from
            // the banner.
            Toast.makeText(this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
        }
    }
}
