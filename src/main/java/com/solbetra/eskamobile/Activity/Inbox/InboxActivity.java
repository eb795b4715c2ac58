/*
 * Shows the stored inbox messages in a reverse-ordered list, paging them from BlastMessageDAOImpl
 * 30 at a time whenever the adapter asks for more. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, because each step uses objects or views
 * the step before it set up. New messages arrive through a broadcast with action
 * "incoming_message" and are inserted at the front of the shared inboxObjects list that the
 * adapter displays. A floating date label follows scrolling, and a background ticker thread hides
 * it after a few idle seconds. The volatile destroyed flag stops that thread once onDestroy runs.
 */
package com.solbetra.eskamobile.Activity.Inbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.InboxAdapter;
import com.solbetra.eskamobile.DAOImpl.BlastMessageDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.InboxObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.Collections;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class InboxActivity extends BaseActivity
{
    private InboxAdapter inboxAdapter;
    /**
     * Backing list shared with inboxAdapter, so every change to it is followed by
     * notifyDataChanged. Incoming messages are inserted at index 0.
     */
    private ArrayList<InboxObject> inboxObjects;
    private BlastMessageDAOImpl blastMessageDAOImpl;
    /**
     * Holds only the last page returned by the DAO; each read replaces it rather than adding to
     * it.
     */
    private ArrayList<InboxObject> inboxSourceObjects;

    private LinearLayoutManager linearLayoutManager;

    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private RelativeLayout relativeDate;

    private SkyAppBar skyAppBar;
    private SkyTextView txtDate;
    private SkyTextView txtNoMessage;
    private SkyTextView txtDetailNoMessage;

    /**
     * Idle-second counter for the date label. Scrolling and onFillLayout reset it to 0, the ticker
     * thread increments it, and at 2 the label is hidden. It is only touched on the UI thread.
     */
    private int dateFateDuration;
    /**
     * Written on the UI thread in onDestroy and read by the ticker thread, hence volatile.
     */
    private volatile boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_inbox);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {

        dateFateDuration = 0;

        inboxObjects = new ArrayList<>();
        inboxSourceObjects = new ArrayList<>();

        inboxAdapter = new InboxAdapter(this, inboxObjects);
        blastMessageDAOImpl = new BlastMessageDAOImpl(getContext());

        // Paired with the unregisterReceiver call in onDestroy. RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, OnMessageReceiver, new IntentFilter("incoming_message"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onComponent()
    {
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        relativeDate = (RelativeLayout) findViewById(R.id.relativeDate);

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtDate = (SkyTextView) findViewById(R.id.txtDate);
        txtNoMessage = (SkyTextView) findViewById(R.id.txtNoMessage);
        txtDetailNoMessage = (SkyTextView) findViewById(R.id.txtDetailNoMessage);
    }

    @Override
    public void onComponentController()
    {
        skyAppBar.setTitle(getTranslation(R.string.inbox));

        txtNoMessage.setText(getTranslation(R.string.no_message));
        txtDetailNoMessage.setText(getTranslation(R.string.message_no_message));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(getContext());
        // Reverse layout draws adapter position 0 at the bottom, so the front of inboxObjects
        // appears at the bottom of the screen.
        linearLayoutManager.setReverseLayout(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(inboxAdapter);
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3)
            {
                try
                {
                    // Highest adapter position currently visible. It is -1 when no item is laid
                    // out, and the failed get that follows is swallowed by the catch below.
                    int lastFirstVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                    // Any scroll restarts the idle count, so the label stays up while the user is
                    // scrolling.
                    dateFateDuration = 0;
                    if (relativeDate.getVisibility() == View.GONE)
                    {
                        relativeDate.setVisibility(View.VISIBLE);
                    }

                    // Reformats the stored yyyy-MM-dd date into day, full month name and year.
                    txtDate.setText(DateTimeHelper.convertDatePattern(inboxObjects.get(lastFirstVisiblePosition).getTGL(), "yyyy-MM-dd", "dd MMMM yyyy"));
                }
                catch (Exception e)
                {

                }
            }
        });

        inboxAdapter.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Posted so the list grows after the adapter callback that requested it has
                // returned.
                recyclerView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The offset equals the number of items already held, so with pages of 30
                        // the second request reads from offset 30 and the third from 60.
                        int offset = inboxObjects.size();

                        inboxSourceObjects = blastMessageDAOImpl.readInboxList(offset, 30);

                        if (inboxSourceObjects.size() > 0)
                        {
                            inboxObjects.addAll(inboxSourceObjects);
                            inboxAdapter.notifyDataChanged();
                        }
                        else
                        {
                            // An empty page stops further load-more callbacks until onFillLayout
                            // turns them back on.
                            inboxAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        // Hide the date label once it has stayed idle for a couple of seconds

        final Thread thread = new Thread()
        {
            // Loops until the activity is destroyed, ticking once a second.
            @Override
            public void run()
            {
                while (!destroyed)
                {
                    try
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Checked again here because this runnable may be queued before
                                // onDestroy and run after it.
                                if (destroyed)
                                {
                                    return;
                                }
                                // Trace after a scroll: the counter is 0, the first tick makes it
                                // 1, the second makes it 2, and the third hides the label and
                                // resets it to 0. The label therefore disappears two to three
                                // seconds after the last scroll. If the label is already gone, the
                                // counter stays at 2 until the next scroll.
                                if (dateFateDuration == 2)
                                {
                                    if (relativeDate.getVisibility() == View.VISIBLE)
                                    {
                                        relativeDate.setVisibility(View.GONE);
                                        dateFateDuration = 0;
                                    }
                                }
                                else
                                {
                                    dateFateDuration += 1;
                                }
                            }
                        });

                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e)
                    {
                        // An interruption is only logged; the loop keeps running until destroyed
                        // is set.
                        e.printStackTrace();
                    }
                }
            }
        };
        thread.start();
    }

    @Override
    public void onFillLayout()
    {
        // Turns paging back on in case an earlier empty page switched it off.
        inboxAdapter.setMoreDataAvailable(true);

        inboxObjects.clear();

        // The first page always starts at offset 0.
        inboxSourceObjects = blastMessageDAOImpl.readInboxList(0, 30);

        inboxObjects.addAll(inboxSourceObjects);
        inboxAdapter.notifyDataChanged();

        try
        {
            // Shows the date of the first item. On an empty list get throws and the label text is
            // left unchanged.
            txtDate.setText(DateTimeHelper.convertDatePattern(inboxObjects.get(0).getTGL(), "yyyy-MM-dd", "dd MMMM yyyy"));
        }
        catch (Exception e)
        {

        }

        dateFateDuration = 0;
        // With no messages, the empty-state panel replaces the list and the date label is hidden.
        if (inboxObjects.size() > 0)
        {
            linearEmpty.setVisibility(View.GONE);
        }
        else
        {
            linearEmpty.setVisibility(View.VISIBLE);
            relativeDate.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            onClose();
        }

        // Every menu item is reported as handled, not just home.
        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Set before unregistering so the ticker thread and any queued UI runnable stop touching
        // views.
        destroyed = true;
        unregisterReceiver(OnMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onClose()
    {
        finish();
        // Slide animation for the close transition, applied right after finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Camera, call, back and home keys are consumed and do nothing, so back cannot close this
        // screen. Closing goes through onClose, from the app bar icon or the home menu item. All
        // other keys return false as unhandled.
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_CALL)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_HOME)
        {
            return true;
        }

        return false;
    }

    private BroadcastReceiver OnMessageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The id falls back to 0 when the extra is missing; the string extras are null when
            // absent.
            int id = intent.getIntExtra("id", 0);
            String tgl = intent.getStringExtra("tgl");
            String waktu = intent.getStringExtra("waktu");
            String message = intent.getStringExtra("message");
            String messageType = intent.getStringExtra("message_type");

            InboxObject inboxObject = new InboxObject();

            inboxObject.setID(id);
            inboxObject.setTGL(tgl);
            inboxObject.setWAKTU(waktu);
            inboxObject.setMESSAGE(message);
            inboxObject.setMESSAGE_TYPE(messageType);

            // Reverse, append, reverse inserts the new message at index 0: [A, B] becomes [B, A],
            // then [B, A, N], then [N, A, B]. With the reversed layout it shows at the bottom.
            Collections.reverse(inboxObjects);
            inboxObjects.add(inboxObject);
            Collections.reverse(inboxObjects);

            inboxAdapter.notifyDataChanged();

            // Hides the empty-state panel now that the list holds the new message.
            if (inboxObjects.size() > 0)
            {
                linearEmpty.setVisibility(View.GONE);
            }
            else
            {
                linearEmpty.setVisibility(View.VISIBLE);
                relativeDate.setVisibility(View.GONE);
            }
        }
    };
}
