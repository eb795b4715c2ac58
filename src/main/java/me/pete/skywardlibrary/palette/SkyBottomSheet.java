/*
 * Builds a horizontal row of equal-width tabs, each an icon above a small label, from an xml tab
 * list named in the layout attributes. The constructor reads the colour and the tab list. addTab
 * appends each tab, records it in tabs and wires its click to selectItem with its own index.
 * Selection only repaints: the chosen tab takes the indicator colour and every other tab turns
 * grey. The listener hears only from selectItem, never from setTabInitialSelectedIndex.
 */
package me.pete.skywardlibrary.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

import me.pete.skywardlibrary.R;
import me.pete.skywardlibrary.Utils;

/**
 * Bottom navigation bar. Its tabs come from the xml resource named by sky_tabs:
 * {@code <tabs><tab text="@string/home" icon="@drawable/ic_home"/>...</tabs>}. The selected tab
 * is drawn in sky_indicatorColor, the others in grey.
 */
public class SkyBottomSheet extends LinearLayout {

    public interface ItemSelectListener {
        void onItemSelected(int itemPosition);
    }

    /**
     * Tabs in the order added; a tab's position here is the index passed to the listener.
     */
    private final ArrayList<LinearLayout> tabs = new ArrayList<>();
    private int indicatorColor;
    private ItemSelectListener itemSelectListener;

    public SkyBottomSheet(Context context) {
        this(context, null);
    }

    public SkyBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Taken from the theme first, so a layout without sky_indicatorColor still has a colour.
        indicatorColor = Utils.getColorPrimaryFromThemeIfAvailable(context);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0);
            indicatorColor = a.getColor(R.styleable.Skyward_sky_indicatorColor, indicatorColor);
            int tabsRes = a.getResourceId(R.styleable.Skyward_sky_tabs, 0);
            a.recycle();
            // With no sky_tabs, the bar stays empty.
            if (tabsRes != 0) {
                readTabs(tabsRes);
            }
        }
    }

    private void readTabs(int tabsRes) {
        try (XmlResourceParser parser = getResources().getXml(tabsRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only tab elements count; the tabs root and any other tags are passed over.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("tab")) {
                    int textRes = parser.getAttributeResourceValue(null, "text", 0);
                    // text may be a string resource or a literal. A literal such as "Home" gives 0
                    // here and is used as written.
                    String text = textRes != 0 ? getResources().getString(textRes) : parser.getAttributeValue(null, "text");
                    addTab(text, parser.getAttributeResourceValue(null, "icon", 0));
                }
            }
        } catch (Exception e) {
            // Any read failure aborts construction of the view instead of leaving it half built.
            throw new IllegalArgumentException("sky_tabs is not a readable tabs xml", e);
        }
    }

    private void addTab(String text, int iconRes) {
        // Captured before the add, so the first tab gets 0 and the second gets 1.
        final int index = tabs.size();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = Utils.toDIP(getContext(), 6);
        tab.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(getContext());
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        int size = Utils.toDIP(getContext(), 24);
        tab.addView(icon, new LayoutParams(size, size));

        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(11);
        label.setGravity(Gravity.CENTER);
        tab.addView(label);

        tab.setOnClickListener(v -> selectItem(index));
        // Zero width with weight 1 shares the width equally, so three tabs each take a third.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.add(tab);
        paintTab(tab, false);
    }

    private void paintTab(LinearLayout tab, boolean selected) {
        // Relies on addTab's child order: the icon at 0 and the label at 1.
        int color = selected ? indicatorColor : Color.GRAY;
        ((ImageView) tab.getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ((TextView) tab.getChildAt(1)).setTextColor(color);
    }

    /**
     * Marks the tab as selected without telling the listener.
     */
    public void setTabInitialSelectedIndex(int index) {
        // An index outside 0 to size-1 leaves every tab grey.
        for (int i = 0; i < tabs.size(); i++) {
            paintTab(tabs.get(i), i == index);
        }
    }

    /**
     * Selects the tab, as a tap on it does, and tells the listener.
     */
    public void selectItem(int index) {
        setTabInitialSelectedIndex(index);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(index);
        }
    }

    public void setOnItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
