/*
 * Shows each SayariJSON's text as one RecyclerView row. Tapping a row opens SayariViewerActivity
 * with the tapped index and the full unparsed JSON response string, not the parsed objects, so the
 * viewer rebuilds the same array itself. The creating activity supplies the parsed array, the raw
 * text and its loading dialog, which row binding dismisses.
 */
package brineto.topdevelopers.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brineto.topdevelopers.JSON.SayariJSON;
import brineto.topdevelopers.R;
import brineto.topdevelopers.activities.SayariViewerActivity;

public class SayariAdapter extends RecyclerView.Adapter<SayariAdapter.SayariViewHolder> {
    public Context context;
    /**
     * Row order follows this array, so index i here is the same index the viewer uses into its own
     * parse of response.
     */
    public SayariJSON[]sayariJSONS;
    public ProgressDialog progressDialog;
    /**
     * Unparsed JSON text that sayariJSONS was built from, forwarded unchanged to the viewer.
     */
    public String response;
    public SayariAdapter(Context context,SayariJSON[]sayariJSONS,ProgressDialog progressDialog,String response){
        this.sayariJSONS=sayariJSONS;
        this.context=context;
        this.progressDialog=progressDialog;
        this.response=response;
    }

    @NonNull
    @Override
    public SayariViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sayari_design,viewGroup,false);
        return new SayariViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SayariViewHolder sayariViewHolder, final int i) {
        sayariViewHolder.sayari.setText(sayariJSONS[i].getSayariTxt());
        sayariViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The extras carry the bound index i, so a tap on the third row opens the viewer
                // at position 2 of the same array.
                context.startActivity(new Intent(context,SayariViewerActivity.class).putExtra("SayariArray",response).putExtra("position",i));
            }
        });

        // Dismissing on each bind is repeated but harmless after the first; with an empty array
        // nothing binds and the activity dismisses the dialog instead.
        progressDialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return sayariJSONS.length;
    }

    public class SayariViewHolder extends RecyclerView.ViewHolder{
        TextView sayari;
        public SayariViewHolder(@NonNull View itemView) {
            super(itemView);
            sayari=itemView.findViewById(R.id.sayariTxt);
        }
    }
}
