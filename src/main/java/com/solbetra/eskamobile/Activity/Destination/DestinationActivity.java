/*
 * Shows customer destinations ordered by distance from the device's current position. onFillLayout
 * asks App for a coordinate. In the callback, the DAO reads the destinations for that LatLng, they
 * are sorted by JARAK, appended to the list the adapter was built with, and the adapter is
 * notified. The empty-state layout is then shown or hidden depending on whether any destination
 * came back. Views and the adapter are set up by onCreate's ordered calls before loading starts.
 */
package com.solbetra.eskamobile.Activity.Destination;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.DestinationAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.DestinationObject;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DestinationActivity extends BaseActivity {

    private LinearLayout linearEmpty;
    private SkyTextView txtTitle;
    private SkyTextView txtContent;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    private DestinationAdapter destinationAdapter;
    private FCustmstDAOImpl fCustmstDAOImpl;

    /**
     * destinationObjects is the list given to the adapter and is filled with addAll.
     * destinationSourceObjects holds the DAO result that is sorted before being copied in.
     */
    private ArrayList<DestinationObject> destinationObjects;
    private ArrayList<DestinationObject> destinationSourceObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_destination);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        destinationObjects = new ArrayList<>();
        destinationSourceObjects = new ArrayList<>();
        fCustmstDAOImpl = new FCustmstDAOImpl(this);
        destinationAdapter = new DestinationAdapter(this, destinationObjects);
    }

    @Override
    public void onComponent() {
        linearEmpty = this.findViewById(R.id.linearEmpty);
        recyclerView = this.findViewById(R.id.recyclerView);
        skyAppBar = this.findViewById(R.id.skyAppBar);
        txtTitle = this.findViewById(R.id.txtTitle);
        txtContent = this.findViewById(R.id.txtContent);
    }

    @Override
    public void onComponentController() {
        txtTitle.setText(getTranslation(R.string.no_destination));
        txtContent.setText(getTranslation(R.string.message_destinationnotfound));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(DestinationActivity.this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(destinationAdapter);
        // The load-more listener only posts a runnable with an empty body to the RecyclerView, so
        // no further rows are fetched.
        destinationAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        skyAppBar.setTitle(getTranslation(R.string.destination));
    }

    @Override
    public void onFillLayout() {
        // Flags the adapter as having more data before the location-based load begins.
        destinationAdapter.setMoreDataAvailable(true);
        destinationSourceObjects.clear();
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // Replaces the source list with the DAO's list for the reported position, so the
                // clear above only matters until this callback runs.
                destinationSourceObjects = fCustmstDAOImpl.readCustomerDestinationList(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
                // Nearest destinations first
                Collections.sort(destinationSourceObjects, new Comparator<DestinationObject>() {
                    @Override
                    public int compare(DestinationObject object1, DestinationObject object2) {
                        // Compares with < and > instead of subtracting, returning -1, 1 or 0. For
                        // distances 1.5 and 3.0 it returns -1, so 1.5 comes first; equal distances
                        // return 0 and keep their read order, since Collections.sort is stable.
                        if (object1.getJARAK() < object2.getJARAK()) {
                            return -1;
                        } else if (object1.getJARAK() > object2.getJARAK()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                // Appends the sorted rows into the adapter's list, then notifies the adapter so
                // the RecyclerView redraws.
                destinationObjects.addAll(destinationSourceObjects);
                destinationAdapter.notifyDataChanged();
                // With no destinations the empty-state layout with the not-found message is shown;
                // otherwise it is hidden.
                if (destinationObjects.size() > 0) {
                    linearEmpty.setVisibility(View.GONE);
                } else {
                    linearEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Consumes the back, call, home and camera keys, so the screen is left through the app bar's
     * left icon, which calls onClose.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent key) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            default:
                break;
        }
        return false;
    }
}
