/*
 * Binds a server row holder's flag, quality, country and IP views by id, and sends clicks on the
 * row view to the holder's onClick through a debouncing listener. Binding happens in the
 * constructor and must come first. unbind can then run once to clear the holder's view fields and
 * the click listener. A second unbind call throws IllegalStateException.
 */
package elvabex.best.free.vpn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elvabex.best.free.vpn.R;

public class ServersListAdapterFirebase$ListHolder_ViewBinding implements Unbinder {
  private ServersListAdapterFirebase.ListHolder target;

  private View itemView;

  @UiThread
  public ServersListAdapterFirebase$ListHolder_ViewBinding(ServersListAdapterFirebase.ListHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. The quoted field name is used in that error message.
    target.mImageFlag = Utils.findRequiredViewAsType(source, R.id.imageFlag, "field 'mImageFlag'", ImageView.class);
    target.mConnect = Utils.findRequiredViewAsType(source, R.id.imageConnect, "field 'mConnect'", ImageView.class);
    target.mCountryName = Utils.findRequiredViewAsType(source, R.id.textCountry, "field 'mCountryName'", TextView.class);
    target.mServerIp = Utils.findRequiredViewAsType(source, R.id.textIP, "field 'mServerIp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemView, "method 'onClick'");
    itemView = view;
    // DebouncingOnClickListener ignores clicks that come before the previous click has finished
    // posting, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServersListAdapterFirebase.ListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.mImageFlag = null;
    target.mConnect = null;
    target.mCountryName = null;
    target.mServerIp = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
