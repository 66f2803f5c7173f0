/*
 * Backs a RecyclerView of servers. Each holder inflates a row once, and onBindViewHolder refills
 * it with the country name, the IP, and flag and quality icons that Picasso loads from drawables
 * found by name. addData appends to the list given at construction and redraws every row. A row
 * click reaches the holder, which passes its adapter position to the listener from
 * setOnItemClickListener, so that listener must be set before any row is clicked.
 */
package elvabex.best.free.vpn.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.List;

import elvabex.best.free.vpn.R;
import elvabex.best.free.vpn.listener.OnItemClickListener;
import elvabex.best.free.vpn.model.Server;
import elvabex.best.free.vpn.ui.BaseActivity;
import elvabex.best.free.vpn.util.ConnectionQuality;

public class ServersListAdapterFirebase extends RecyclerView.Adapter<ServersListAdapterFirebase.ListHolder> {

    private Context context;
    private List<Server> serversList;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    public ServersListAdapterFirebase(Context context, List<Server> serversList) {
        this.context = context;
        // The list is kept by reference, and addData appends to it, so it must be mutable and the
        // caller's list grows as well.
        this.serversList = serversList;
    }


    public void addData(List<Server> servers){
        serversList.addAll(servers);
        // notifyDataSetChanged rebinds every visible row, not just the appended range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServersListAdapterFirebase.ListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.server_list_item, parent,false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServersListAdapterFirebase.ListHolder holder, int position) {
        Server server = serversList.get(position);
        String flag = server.getCountryShort().toLowerCase();
        // A code of "0" gets the same "dom" flag as "do"; every other code is used directly as the
        // drawable name.
        if (flag.equals("do") || flag.equals("0")) {
            flag = "dom";
        }
        // When a short code exists, the long country name is what gets displayed.
        holder.mCountryName.setText( server.getCountryShort() != null ?
                server.getCountryLong() :
                server.getCountryShort());
        holder.mServerIp.setText(server.getIp());
        Picasso.get().load(context.getResources().getIdentifier(flag, "drawable", context.getPackageName())).into(holder.mImageFlag);

        Picasso.get().load(context.getResources().getIdentifier(ConnectionQuality.getConnectIcon(server.getQuality()),
                "drawable", context.getPackageName())).into(holder.mConnect);

        // Both branches set a color because holders are reused. Without the else branch, a
        // recycled row that was once highlighted would keep the selected color.
        if (BaseActivity.connectedFirebaseServer != null &&
                BaseActivity.connectedFirebaseServer.getHostName().equals(server.getHostName())) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_server_list));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.un_selected_server));
        }

    }

    @Override
    public int getItemCount() {
        return serversList.size();
    }

    class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageFlag)
        ImageView mImageFlag;
        @BindView(R.id.imageConnect)
        ImageView mConnect;
        @BindView(R.id.textCountry)
        TextView mCountryName;
        @BindView(R.id.textIP)
        TextView mServerIp;

        ListHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates the generated binding, which fills the four view fields and
            // wires the row click to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemView)
        public void onClick(View view){
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or the data has changed before layout, and the listener receives that value
            // unchanged.
            onItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
