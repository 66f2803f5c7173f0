/*
 * Feeds a list view with one row per server and builds each row from scratch. Each row gets a flag
 * icon, a connection-quality icon, the IP text and a country name. Country names come from a
 * locale map fetched once in the constructor, and the server's own long name is used when the map
 * has no entry for its short code. A row is tinted as selected when its host name matches the
 * connected server held statically in BaseActivity.
 */
package elvabex.best.free.vpn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import elvabex.best.free.vpn.R;
import elvabex.best.free.vpn.model.Server;
import elvabex.best.free.vpn.ui.BaseActivity;
import elvabex.best.free.vpn.util.ConnectionQuality;
import elvabex.best.free.vpn.util.CountriesNames;

public class ServerListAdapter extends BaseAdapter {


    private List<Server> serverList = new ArrayList<>();
    private Map<String, String> localeCountries;
    private Context context;
    private LayoutInflater inflater;

    public ServerListAdapter(Context context, List<Server> serverList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The caller's list is stored as given, replacing the initial empty list, so getCount and
        // getItem read that same list.
        this.serverList = serverList;
        localeCountries = CountriesNames.getCountries();
    }

    @Override
    public int getCount() {
        return serverList.size();
    }

    @Override
    public Server getItem(int position) {
        return serverList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so no row is ever
        // recycled.
        View view = inflater.inflate(R.layout.server_list_item, parent, false);
        Server server = getItem(position);
        // Flag drawables are looked up by lower-case country code, so "US" becomes "us". "do" is
        // swapped for "dom" because a resource name cannot be the Java keyword do.
        String flag = server.getCountryShort().toLowerCase();
        if (flag.equals("do")) {
            flag = "dom";
        }

        ((ImageView) view.findViewById(R.id.imageFlag)).
                setImageResource(context.getResources().getIdentifier(flag, "drawable", context.getPackageName()));

        ((ImageView) view.findViewById(R.id.imageConnect)).
                setImageResource(context.getResources().getIdentifier(ConnectionQuality.getConnectIcon(server.getQuality()),
                        "drawable", context.getPackageName()));

        ((TextView) view.findViewById(R.id.textIP)).setText(server.getIp());

        String country = localeCountries.get(server.getCountryShort()) != null ?
                localeCountries.get(server.getCountryShort()) :
                server.getCountryLong();

        ((TextView) view.findViewById(R.id.textCountry)).setText(country);

        // Only a match sets a color, and no reset branch is needed because each row here is
        // freshly inflated.
        if (BaseActivity.connectedFirebaseServer != null &&
                BaseActivity.connectedFirebaseServer.getHostName().equals(server.getHostName())){
            view.setBackgroundColor (ContextCompat.getColor(context, R.color.selected_server_list));
        }

        return view;
    }
}
