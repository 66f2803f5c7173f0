/*
 * Builds a vertical RecyclerView in code and fills it from the Intent's server list. A click
 * stores the chosen server in the shared static field and redraws every row.
 */
package elvabex.best.free.vpn.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import elvabex.best.free.vpn.adapter.ServersListAdapterFirebase;
import elvabex.best.free.vpn.listener.OnItemClickListener;
import elvabex.best.free.vpn.model.Server;

/**
 * The launcher activity: lists the servers it is started with and connects to the one clicked.
 */
public class ServersListActivity extends BaseActivity implements OnItemClickListener {

    /** The servers to show, an ArrayList of Server. */
    public static final String EXTRA_SERVERS = "servers";

    /**
     * The adapter is given this instance, and onItemClick indexes it, so positions match only
     * while the adapter's rows live in this same list.
     */
    private List<Server> serversList = new ArrayList<>();
    private ServersListAdapterFirebase adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServersListAdapterFirebase(this, serversList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        // Unchecked cast of the extra to a List; a missing extra gives null and leaves the list
        // empty.
        List<Server> servers = (List<Server>) getIntent().getSerializableExtra(EXTRA_SERVERS);
        if (servers != null) {
            adapter.addData(servers);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        connectedFirebaseServer = serversList.get(position);
        // Rebinds every row, not just the clicked one, so the previously chosen row can change as
        // well.
        adapter.notifyDataSetChanged();
    }
}
