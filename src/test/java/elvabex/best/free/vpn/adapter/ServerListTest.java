/*
 * Robolectric tests for the RecyclerView adapter as driven by ServersListActivity, the ListView
 * ServerListAdapter rendered directly, and the Butterknife bindings of the Firebase row holder.
 * Rows are checked by text, by the resource id a drawable was created from, and by background
 * color. Each test resets or sets the static connected server because that field outlives one
 * activity.
 */
package elvabex.best.free.vpn.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import elvabex.best.free.vpn.R;
import elvabex.best.free.vpn.model.Server;
import elvabex.best.free.vpn.ui.BaseActivity;
import elvabex.best.free.vpn.ui.ServersListActivity;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsTheGivenServersAndAClickMarksTheChosenOne() {
        // Registers Picasso's content provider so Picasso has its context when the rows load
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The static field survives earlier tests, so it is cleared to start with no selection.
        BaseActivity.connectedFirebaseServer = null;
        ArrayList<Server> servers = new ArrayList<>(Arrays.asList(
                new Server("de.example", "192.0.2.1", "Germany", "DE", 3),
                new Server("do.example", "192.0.2.2", "Dominican Republic", "0", 1)));
        Intent intent = new Intent(context, ServersListActivity.class).putExtra(ServersListActivity.EXTRA_SERVERS, servers);
        // setup() takes the activity through create, start, resume and visible, so rows are laid
        // out before they are read.
        ViewGroup content = Robolectric.buildActivity(ServersListActivity.class, intent).setup().get().findViewById(android.R.id.content);
        RecyclerView list = (RecyclerView) content.getChildAt(0);

        assertEquals("192.0.2.1", text(row(list, 0), R.id.textIP));
        assertEquals("Germany", text(row(list, 0), R.id.textCountry));
        assertEquals(R.drawable.de, loaded(row(list, 0), R.id.imageFlag));
        assertEquals(R.drawable.ic_connect_excellent, loaded(row(list, 0), R.id.imageConnect));
        assertEquals(R.drawable.dom, loaded(row(list, 1), R.id.imageFlag));

        // Chooses row 1 and then row 0, so the highlight must move onto each row and off the
        // other.
        for (int chosen : new int[] {1, 0}) {
            row(list, chosen).performClick();
            // Runs pending main-looper work so the rebinding after the click has redrawn the rows
            // before backgrounds are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(servers.get(chosen).getHostName(), BaseActivity.connectedFirebaseServer.getHostName());
            assertEquals(context.getColor(R.color.selected_server_list), background(row(list, chosen)));
            // With two rows, 1 - chosen is the other one, e.g. chosen 0 gives row 1.
            assertEquals(context.getColor(R.color.un_selected_server), background(row(list, 1 - chosen)));
        }
    }

    @Test
    @Config(qualifiers = "fr")
    public void listViewShowsEachServerAndMarksTheConnectedOne() {
        Server unnamed = new Server("zz.example", "192.0.2.2", "Nowhere", "ZZ", 2);
        BaseActivity.connectedFirebaseServer = unnamed;
        ListView list = new ListView(context);
        list.setAdapter(new ServerListAdapter(context, Arrays.asList(
                new Server("de.example", "192.0.2.1", "Germany", "DE", 3), unnamed,
                new Server("do.example", "192.0.2.3", "Dominican Republic", "DO", 1))));
        // A ListView creates child rows only during layout, so it is measured and laid out at 480
        // by 800 first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View de = list.getChildAt(0), zz = list.getChildAt(1), dom = list.getChildAt(2);
        // The fr qualifier turns Germany into Allemagne, while ZZ, which is not an ISO code, keeps
        // the server's own name.
        assertEquals("Allemagne", text(de, R.id.textCountry));
        assertEquals("Nowhere", text(zz, R.id.textCountry));
        assertEquals("192.0.2.3", text(dom, R.id.textIP));
        assertEquals(R.drawable.de, image(de, R.id.imageFlag));
        assertEquals(R.drawable.dom, image(dom, R.id.imageFlag));
        assertEquals(R.drawable.ic_connect_excellent, image(de, R.id.imageConnect));
        assertEquals(R.drawable.ic_connect_good, image(zz, R.id.imageConnect));
        assertEquals(R.drawable.ic_connect_bad, image(dom, R.id.imageConnect));
        // Only the row of the connected server gets the selected color; de is expected to have no
        // background at all.
        assertEquals(context.getColor(R.color.selected_server_list), background(zz));
        assertNull(de.getBackground());
    }

    @Test
    public void everyIsoCountryHasAFlag() {
        // Each ISO code serves as host, name and code of a one-server adapter, and its flag must
        // resolve to a nonzero resource id.
        for (String code : Locale.getISOCountries()) {
            View row = new ServerListAdapter(context, Arrays.asList(new Server(code, "", code, code, 1)))
                    .getView(0, null, new FrameLayout(context));
            // The code is the failure message, so a missing flag names its country.
            assertNotEquals(code, 0, image(row, R.id.imageFlag));
        }
    }

    @Test
    public void bindingFillsTheRowHolderAndUnbindsOnce() {
        ServersListAdapterFirebase.ListHolder holder =
                new ServersListAdapterFirebase(context, new ArrayList<>()).onCreateViewHolder(new FrameLayout(context), 0);
        View row = holder.itemView;
        assertSame(row.findViewById(R.id.imageFlag), holder.mImageFlag);
        assertSame(row.findViewById(R.id.imageConnect), holder.mConnect);
        assertSame(row.findViewById(R.id.textCountry), holder.mCountryName);
        assertSame(row.findViewById(R.id.textIP), holder.mServerIp);
        assertTrue(row.hasOnClickListeners());

        Unbinder unbinder = ButterKnife.bind(holder, row);
        unbinder.unbind();
        // Unbinding sets all four bound fields to null and removes the row's click listener.
        assertArrayEquals(new Object[4], new Object[] {holder.mImageFlag, holder.mConnect, holder.mCountryName, holder.mServerIp});
        assertFalse(row.hasOnClickListeners());
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    private static View row(RecyclerView list, int position) {
        // The list must already have a holder laid out for this position; otherwise the lookup
        // returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int background(View row) {
        // Works only on a ColorDrawable background; for a missing background the ListView test
        // calls getBackground directly.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static int image(View row, int id) {
        ImageView image = row.findViewById(id);
        // Returns 0 for an empty ImageView, otherwise the resource id the drawable was created
        // from.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Waits up to 10 s for Picasso's image; its dispatcher batches on Robolectric's clock, so that is advanced. */
    private static int loaded(View row, int id) {
        ImageView image = row.findViewById(id);
        // The deadline uses wall-clock time, while each pass moves Robolectric's looper clock
        // ahead by 100 ms.
        long deadline = System.currentTimeMillis() + 10_000;
        while (image.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Picasso sets a BitmapDrawable, so the resource id is read from the shadow of its bitmap.
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }
}
