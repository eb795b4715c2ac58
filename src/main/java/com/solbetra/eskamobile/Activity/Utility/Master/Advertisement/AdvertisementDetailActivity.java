/*
 * Displays a fixed HTML text in a WebView, with no data taken from the intent or the store.
 * onCreate runs the same four setup steps as the other screens, but only onComponent and
 * onFillLayout act here: the first finds the WebView and the second loads the markup into it.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Advertisement;

import android.os.Bundle;
import android.webkit.WebView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.R;

public class AdvertisementDetailActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_advertisement_detail);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

    }

    @Override
    public void onComponent() {
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    public void onComponentController() {

    }

    @Override
    public void onFillLayout() {

        // The markup is held in code and passed as data rather than as a URL, with its MIME type
        // and encoding given separately to loadData.
        String summary = "<h1>Ut placet, inquit, etsi enim illud erat aptius, aequum cuique concedere.</h1> <p>Lorem ipsum dolor sit amet, consectetur adipiscing elit. <mark>Eaedem res maneant alio modo.</mark> <b>Duo Reges: constructio interrete.</b> Iam id ipsum absurdum, maximum malum neglegi. </p> <blockquote cite='http://loripsum.net'> Et ille ridens: Age, age, inquit,-satis enim scite me nostri sermonis principium esse voluisti-exponamus adolescenti,. </blockquote> <h2>Idem iste, inquam, de voluptate quid sentit?</h2> <p>Disserendi artem nullam habuit. <b>Haec igitur Epicuri non probo, inquam.</b> </p> <ol> <li>Epicurei num desistunt de isdem, de quibus et ab Epicuro scriptum est et ab antiquis, ad arbitrium suum scribere?</li> <li>Quis est, qui non oderit libidinosam, protervam adolescentiam?</li> <li>Tria genera bonorum;</li> <li>Quantum Aristoxeni ingenium consumptum videmus in musicis?</li> <li>Ex quo, id quod omnes expetunt, beate vivendi ratio inveniri et comparari potest.</li> </ol>";
        String mimeType = "text/html";
        String encoding = "UTF-8";

        webView.loadData(summary, mimeType, encoding);
    }

    @Override
    public void onClose() {

    }
}
