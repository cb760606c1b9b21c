/*
 * Lists category names from a CategoryJSON array as RecyclerView rows. Tapping a row starts
 * SayariListActivity with that row's name under the "CategoryName" extra, and the list screen
 * posts that name to the server to fetch the category's sayari. The creating activity passes in
 * its loading dialog, which binding a row dismisses.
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

import brineto.topdevelopers.JSON.CategoryJSON;
import brineto.topdevelopers.R;
import brineto.topdevelopers.activities.SayariListActivity;

public class SayariCategoryAdapter extends RecyclerView.Adapter<SayariCategoryAdapter.SayariCategoryViewHolder> {

    public Context context;
    /**
     * Must be non-null, since getItemCount reads its length; it is never replaced after
     * construction.
     */
    public CategoryJSON[]categoryJSONS;
    public ProgressDialog progressDialog;
    public SayariCategoryAdapter(Context context,CategoryJSON[]categoryJSONS,ProgressDialog progressDialog){
        this.context=context;
        this.categoryJSONS=categoryJSONS;
        this.progressDialog=progressDialog;
    }
    @NonNull
    @Override
    public SayariCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_design,viewGroup,false);
        return new SayariCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SayariCategoryViewHolder sayariCategoryViewHolder, int i) {
        // Read into a final local so the listener for this bind sends this row's name; when a
        // holder is rebound for another row, a new listener replaces it.
        final String singleCategoryName=categoryJSONS[i].getCategoryName();
        sayariCategoryViewHolder.category.setText(singleCategoryName);
        sayariCategoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,SayariListActivity.class);
                // This key must match the one SayariListActivity checks with containsKey, or that
                // screen only shows an error toast.
                intent.putExtra("CategoryName",singleCategoryName);
                context.startActivity(intent);
            }
        });
        // The dialog is not cancelable; if the response holds no categories nothing binds and the
        // activity dismisses it instead.
        progressDialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return categoryJSONS.length;
    }

    public class SayariCategoryViewHolder extends RecyclerView.ViewHolder{
        TextView category;
        public SayariCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            category=itemView.findViewById(R.id.categoryName);
        }
    }
}
