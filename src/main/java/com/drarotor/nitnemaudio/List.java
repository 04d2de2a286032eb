/*
 * Shows the home list of seven entries and asks for confirmation before Back closes the app.
 * onCreate hands three arrays to ListItemAdapter, which draws row i from entry i of each, and sets
 * ListItemClickListener as the list's item click listener.
 */
package com.drarotor.nitnemaudio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class List extends AppCompatActivity {
    /**
     * Seven entries, one per title. The adapter indexes this array by row position, so it must
     * stay at least as long as titles.
     */
    Integer[] icons = {Integer.valueOf(R.drawable.icon), Integer.valueOf(R.drawable.icon), Integer.valueOf(R.drawable.icon), Integer.valueOf(R.drawable.icon), Integer.valueOf(R.drawable.icon), Integer.valueOf(R.drawable.icon), Integer.valueOf(R.drawable.icon)};
    ListView listView;
    String[] titles = {"\u0a1c\u0a2a\u0a41\u0a1c\u0a40 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
            "\u0a1c\u0a3e\u0a2a\u0a41 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
            "\u0a24\u0a4d\u0a35\u0a2a\u0a4d\u0a30\u0a38\u0a3e\u0a26\u0a3f \u0a38\u0a4d\u0a35\u0a2f\u0a47",
            "\u0a1a\u0a4c\u0a2a\u0a08 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
            "\u0a05\u0a28\u0a70\u0a26\u0a41 \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
            "\u0a30\u0a39\u0a30\u0a3e\u0a38\u0a3f \u0a38\u0a3e\u0a39\u0a3f\u0a2c",
            "\u0a15\u0a40\u0a30\u0a24\u0a28 \u0a38\u0a4b\u0a39\u0a3f\u0a32\u0a3e"};
    /**
     * Second line for each row, matched to titles by index; it needs the same length rule as
     * icons.
     */
    String[] englishTitles = {"Japji Sahib", "Jaap Sahib", "Tav Prasad Savaiye", "Chaupai Sahib", "Anand Sahib", "Rehras Sahib", "Kirtan Sohila"};

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back alone does not close this screen; only the
        // Yes button finishes it.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setTitle("Closing App");
        alert.setMessage("Are you sure you want to close this application?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List.this.finish();
            }
        });
        // A null listener on No just lets the dialog dismiss and leaves the list open.
        alert.setNegativeButton("No", null);
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        getWindow().setFlags(1024, 1024);
        this.listView = (ListView) findViewById(R.id.list);
        this.listView.setAdapter(new ListItemAdapter(this, this.titles, this.englishTitles, this.icons));
        this.listView.setOnItemClickListener(new ListItemClickListener(this));
    }
}
