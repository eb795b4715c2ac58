package com.solbetra.eskamobile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
import android.view.View;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every activity of the manifest, created with an empty intent on a fresh install's databases during a visit,
 * finds the resources and views its code asks for. A screen that needs its caller's extras or App state is given
 * them as its callers give them (CALLERS). Other failures are printed, not counted. No screen that opens shows
 * SkyAppBar's default title "SkyAppBar".
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EveryScreenTest {
    private static final Pattern NPE_ON_VIEW = Pattern.compile("Cannot invoke \"([\\w.$]+)\\.");
    private static final Pattern NULL_FROM_VIEW = Pattern.compile("the return value of \"([\\w.$]+)\\.\\w+\\(");
    private static final Pattern CAST_OF_VIEW = Pattern.compile("class ([\\w.$]+) cannot be cast to class ([\\w.$]+)");

    @Test
    public void everyScreenFindsItsResources() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh install as the splash leaves it.
        EskaHelper.onCreateFolder(app);
        DatabaseConfigHelper.createTable(app);
        VariableConfig.setDatabase(null);
        new Migration(app);
        App.onLoadDatabase();
        // A visit begun as the visit list begins one, with one transaction menu on offer.
        ContentValues menu = new ContentValues();
        menu.put("KODE", "M3");
        menu.put("INOUT_MENU", "0");
        VariableConfig.getDatabase(app).getWritableDatabase().insert("FMENU", null, menu);
        App.setfCustmstModel(new FCustmstDAOImpl(app).read("C001"));
        MenuHelper.setMenu(app, App.getfCustmstModel());
        FCustcard1Model visit = plain(FCustcard1Model.class);
        visit.setTIMEIN(DateTimeHelper.getDateTimeNow());
        BEFORE.put(App.class.getMethod("setfCustcard1Model", FCustcard1Model.class), App.getfCustcard1Model());
        App.setfCustcard1Model(visit);
        App.setCoordinate(new CoordinateHelper.Coordinate(-6.2, 106.8, 10)); // the device's location, as MainActivity keeps it

        // A report already in the PDF folder, which the report screen opens as it is (Robolectric draws no page).
        java.nio.file.Files.write(java.nio.file.Paths.get(App.getPdfFolder() + "report.pdf"), "%PDF-1.4\n%%EOF\n".getBytes());

        List<String> faults = new ArrayList<>(), others = new ArrayList<>(), untitled = new ArrayList<>();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Class<?> type = Class.forName(info.name);
            if (Modifier.isAbstract(type.getModifiers())) {
                continue;
            }
            try {
                AppDriver.idle();
            } catch (Throwable ignored) {
                // what a screen that failed before left queued belongs to that screen
            }
            while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) {
                // the screens that the screen before opened
            }
            ActivityController<? extends Activity> controller = null;
            try {
                controller = Robolectric.buildActivity(type.asSubclass(Activity.class), asCallersStart(app, type)).setup();
                AppDriver.idle();
                AppDriver.backgroundTasksDone();
            } catch (Throwable t) {
                (resourceFault(t) ? faults : others).add(info.name + ": " + describe(t));
            }
            if (controller != null && "SkyAppBar".equals(title(controller.get()))) {
                untitled.add(info.name);
            }
            try {
                if (controller != null) {
                    controller.pause().stop().destroy();
                }
            } catch (Throwable ignored) {
                // a screen that fails to close has still found its resources
            }
        }
        for (java.util.Map.Entry<java.lang.reflect.Method, Object> held : BEFORE.entrySet()) {
            held.getKey().invoke(null, held.getValue());
        }
        App.setCoordinate(null);
        System.out.println("Screens not counted (not a resource fault):\n" + String.join("\n", others));
        assertTrue("screens with a missing resource or view:\n" + String.join("\n", faults), faults.isEmpty());
        assertTrue("screens titled \"SkyAppBar\":\n" + String.join("\n", untitled), untitled.isEmpty());
    }

    /**
     * The title on a screen's app bar (SkyAppBar keeps it in a field) once the screen's delayed work (up to 2 s) has
     * run; null without an app bar, or under a screen that it opened at once.
     */
    /** Waits for the background tasks queued so far (AsyncTask runs them one by one), then runs what they post back. */
    private static String title(Activity screen) throws ReflectiveOperationException {
        try {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        } catch (Throwable ignored) {
            // a fault of the screen's later work is not its title's
        }
        View bar = screen.findViewById(R.id.skyAppBar);
        if (!(bar instanceof SkyAppBar) || org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null) {
            return null;
        }
        java.lang.reflect.Field title = SkyAppBar.class.getDeclaredField("txtTitle");
        title.setAccessible(true);
        return String.valueOf(((android.widget.TextView) title.get(bar)).getText());
    }

    /**
     * What a screen's callers hand it, by a pattern of the screen's simple name (every matching row applies):
     * App state the caller sets ("Name": App.setName with a plain instance of its type, keys as KEYS fills them,
     * a list of one; "Name=value") and intent extras ("key=value", "+" a space; "key=#n" an int; true/false a boolean; "key=@Class" a plain
     * Model/Object; "key=@CONST" the screen's DetailType; "key=$Name" App.getName(); "key=!name" a File in the
     * image folder).
     */
    private static final String[][] CALLERS = {
            {"AgendaAddActivity", "", "seq=1"},
            {"CameraResultActivity", "", "file=!T0001.jpg"},
            {"(Briefing|SelfAssessment|Sidak|Training)(Detail|Result)Activity", "SfaSurveyHModel SfaSurveyD1Models IndexSurvey=0 MenuCode=M3", "custno=C001 docno=T0001 slsno_t=S001"},
            {"Sidak(ListCustomer|SalesmanDetail)Activity", "", "slsno=S001 slsno_t=S001"},
            {"(VideoPlayer|PhotoViewer|PhotoZoomViewer)Activity", "", "filename=none.jpg fileName=none.jpg path=$MediaFolder"},
            {"PdfViewerActivity", "", "filename=report.pdf path=$PdfFolder"},
            {"SignatureActivity", "", "signame=SIGN_T0001.jpg"},
            {"SetPlanListSalesmanActivity", "", "date=2026-01-01"},
            {"SetPlanListCustomerActivity", "fSalesmanTrxModel", ""},
            {"SurveyOutside\\w+Activity", "SfaSurveyHModel SfaSurveyD1Models IndexSurvey=0 MenuCode=M3", "docno=T0001"},
            {"SynchronizeFirebaseActivity", "", "server=API+Server slsno=S001 distid=D01 clientid=1"},
            {"DetailEffectiveCallByProductActivity", "", "orderno=T0001 custno=C001 tipe=T"},
            {"WarningECActivity", "", "title=Review body={\"INTRO\":\"\",\"HEAD\":\"\",\"MESSAGE\":\"\",\"FOOTER\":\"\",\"DATA\":[{\"TITLE\":\"DAILY_SALES\",\"VALUE\":\"1000\"},{\"TITLE\":\"MONTHLY_SALES\",\"VALUE\":\"9000\"}]}"},
            {"IncentiveActivity", "", "periodId=1 period=2026-01"},
            {"CustomerDistrictActivity", "", "cityId=1"},
            {"BackOrderProdListActivity", "", "orderno=T0001"},
            {"GiftProduct(AddQty|Detail|ProdList)Activity", "", "header=@FGiftOutsideHModel data=@FMstGiftOutModel product=@GiftProdListObject"},
            {"(GiftProductDetail|GiftDetail|SampleDetail|SwapDetail)Activity", "", "type=@ADD detailType=@ADD"},
            {"ProfilePromoDetailActivity", "", "data=@FPromoDispModel"},
            {"DepositAddActivity", "FArModels", ""},
            {"RequestStockvan\\w*Activity", "fStockvanHModel RequestStockvanProdListObject", ""},
            {"CallReviewActivity", "", "isAnimatedClose=true"},
            {"Canvas\\w+Activity", "fJualHModel CanvasProdListObject GiftProdListObject SampleProdListObject Canvasview=edit", ""},
            {"Consignment\\w+Activity", "fStockKonsinyasiModel fJualHModel fSellOutHModel SellingOutProdListObject CanvasProdListObject", "orderno=T0001"},
            {"DeliveryActivity", "", "type_doc=SC"},
            {"(Delivery\\w+|InputQty|ReasonReject)Activity", "DeliveryObject DeliveryDetailObject", "type_doc=SC"},
            {"DisplayDistPrlin\\w+Activity", "fDistribusiPrlinModel DisplayDistPrlinProdListObject", ""},
            {"DisplayPrlin\\w+Activity", "fDisplayPrlinModel DisplayPrlinProdListObject", ""},
            {"Gift(Add|Detail|ProdList|Receive)Activity", "fGiftProductHModel fGiftProductDModel GiftProdListObject", ""},
            {"HistoryProjectDetailActivity", "fProjectHisModel", ""},
            {"Project\\w+Activity", "fProjectModel", ""},
            {"NotBuyBrandActivity", "", "from=transaction"},
            {"(OutletStock|WarehouseStock)AddActivity", "OutletStockProdListObject", ""},
            {"Payment\\w+Activity", "fPiutangModel fJualHModel fPiutangModels", ""},
            {"UpdatePopulasi\\w+Activity", "fMasterPopulasiModel fGiftProductHModel", ""},
            {"PriceComparisonAddActivity", "CompetitorProdListObject", ""},
            {"ReturnAddPhotoActivity", "", "returNo=T0001 returnPhotoCount=#0"},
            {"ReturnAdd\\w+Activity", "fReturHModel fReturDModel ReturnProdListObject", ""},
            {"SDealSuggestionActivity", "fJualHModel fOrderHModel sDealDetailObject ValidateSDealObject ValidateSDealObjects", "orderno=T0001 pcode=P001 trxType=TO"},
            {"SalesFacility\\w+Activity", "fSalesFacilityModel fSfRequestModel SfaSurveyHModel SfaSurveyD1Models IndexSurvey=0 MenuCode=M3 SalesFacilityForm=requestnew", "docno=T0001"},
            {"Sample\\w+Activity", "fSampleProductHModel fSampleProductDModel SampleProdListObject", ""},
            {"SellingIn\\w+Activity", "fSellInHModel SellingInProdListObject SellInType=edit", ""},
            {"SellingOut\\w+Activity", "fSellOutHModel SellingOutProdListObject", ""},
            {"Shelving\\w+Activity", "fShelfingHModel fMasterModel", ""},
            {"(SDealQty\\w+|ShelvingQty\\w+)Activity", "fShelvingQtyHModel ShelvingQtyProdListObject fMasterModel", "pcode=P001 relIdList=1"},
            {"StockOnHandAddActivity", "StockOnHandProdListObject", ""},
            {"SurveyAdvAttr\\w+Activity", "SfaSurveyD1Model SurveyAdvAttrObject", ""},
            {"Survey(Detail|Result)Activity", "SfaSurveyHModel SfaSurveyD1Models IndexSurvey=0 MenuCode=M3", "docno=T0001"},
            {"Swap(Add|Detail|ProdList|Receive)Activity", "fSwapHModel fSwapDModel SwapProdListObject", ""},
            {"SwapTo(Add|ProdList)Activity", "SwapProdListObject SwapToProdListObject", ""},
            {"TakingOrder\\w+Activity", "fOrderHModel TakingOrderProdListObject DiscountHeaderMBS ToType=TO", "index=#0 whId=W01 whName=Warehouse distidMa=D01 distidMaName=Distributor"},
            {"ToppingUp\\w+Activity", "fToppingUpHModel ToppingUpProdListObject TakingOrderProdListObject", ""},
            {"ProductDetailActivity", "ProductObject", ""},
            {"ARDetailActivity", "fPiutangModel", ""},
    };
    /** What App held before the walk set it, put back after it (App's statics outlive a test). */
    private static final java.util.Map<java.lang.reflect.Method, Object> BEFORE = new java.util.HashMap<>();

    /** The key fields a caller's model carries, from the seeded visit (salesman S001 at customer C001). */
    private static final String[] KEYS = {"ORDERNO=T0001", "DOCNO=T0001", "INVNO=T0001", "SLSNO=S001", "CUSTNO=C001", "PCODE=P001", "XQTY_APPROVE=0/0/0/0/0"};

    private static Intent asCallersStart(Application app, Class<?> type) throws Exception {
        Intent intent = new Intent(app, type);
        for (String[] row : CALLERS) {
            if (!type.getSimpleName().matches(row[0])) {
                continue;
            }
            for (String state : row[1].split(" ")) {
                String[] nv = state.split("=", 2);
                for (java.lang.reflect.Method set : App.class.getMethods()) {
                    if (set.getName().equals("set" + nv[0]) && set.getParameterCount() == 1) {
                        BEFORE.putIfAbsent(set, App.class.getMethod("get" + nv[0]).invoke(null));
                        set.invoke(null, nv.length > 1 ? value(set.getParameterTypes()[0], nv[1])
                                : plainOf(set.getGenericParameterTypes()[0]));
                        break;
                    }
                }
            }
            for (String extra : row[2].isEmpty() ? new String[0] : row[2].split(" ")) {
                String[] kv = extra.split("=", 2);
                if (kv[1].matches("true|false")) {
                    intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                } else if (kv[1].startsWith("#")) {
                    intent.putExtra(kv[0], Integer.parseInt(kv[1].substring(1)));
                } else if (kv[1].startsWith("@")) {
                    intent.putExtra(kv[0], (java.io.Serializable) serializable(type, kv[1].substring(1)));
                } else if (kv[1].startsWith("!")) {
                    intent.putExtra(kv[0], new java.io.File(App.getImageFolder(), kv[1].substring(1)));
                } else if (kv[1].startsWith("$")) {
                    intent.putExtra(kv[0], (String) App.class.getMethod("get" + kv[1].substring(1)).invoke(null));
                } else {
                    intent.putExtra(kv[0], kv[1].replace('+', ' '));
                }
            }
        }
        return intent;
    }

    private static Object value(Class<?> type, String text) {
        return type == int.class ? Integer.parseInt(text) : type == boolean.class ? Boolean.parseBoolean(text) : text;
    }

    private static Object plainOf(java.lang.reflect.Type type) throws Exception {
        if (type instanceof java.lang.reflect.ParameterizedType) {
            List<Object> list = new ArrayList<>();
            list.add(plainOf(((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0]));
            return list;
        }
        return plain((Class<?>) type);
    }

    private static Object serializable(Class<?> screen, String name) throws Exception {
        for (String pkg : new String[]{"Model", "Object"}) {
            try {
                return plain(Class.forName("com.solbetra.eskamobile." + pkg + "." + name));
            } catch (ClassNotFoundException notThere) {
                // the next package
            }
        }
        try {
            return Enum.valueOf(Class.forName(screen.getName() + "$DetailType").asSubclass(Enum.class), name);
        } catch (ClassNotFoundException noSuchExtra) {
            return null;
        }
    }

    /** A fresh instance with the key fields that its kind of row carries. */
    private static <T> T plain(Class<T> type) throws Exception {
        T instance = type.getDeclaredConstructor().newInstance();
        for (String key : KEYS) {
            String[] kv = key.split("=");
            try {
                java.lang.reflect.Field field = type.getDeclaredField(kv[0]);
                field.setAccessible(true);
                field.set(instance, kv[1]);
            } catch (NoSuchFieldException | IllegalArgumentException notThisKind) {
                // this row has no such key
            }
        }
        return instance;
    }

    /** The innermost cause and the app's frame that met it. */
    private static String describe(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        for (StackTraceElement frame : t.getStackTrace()) {
            if (frame.getClassName().startsWith("com.") || frame.getClassName().startsWith("me.")) {
                return t + " at " + frame;
            }
        }
        return t.toString();
    }

    /**
     * A missing resource, a layout that fails to inflate, a view missing from (or of another class in) its layout,
     * or a bottom sheet outside a CoordinatorLayout.
     */
    private static boolean resourceFault(Throwable t) {
        for (; t != null; t = t.getCause()) {
            String message = String.valueOf(t.getMessage());
            if (t instanceof Resources.NotFoundException || t instanceof InflateException
                    || t instanceof IllegalArgumentException && message.contains("CoordinatorLayout")) {
                return true;
            }
            if (t instanceof NullPointerException) {
                Matcher m = NPE_ON_VIEW.matcher(message);
                Matcher from = NULL_FROM_VIEW.matcher(message);
                if (message.contains("findViewById") || m.find() && isView(m.group(1)) || from.find() && isView(from.group(1))) {
                    return true;
                }
            }
            if (t instanceof ClassCastException) {
                Matcher m = CAST_OF_VIEW.matcher(message);
                if (m.find() && isView(m.group(1)) && isView(m.group(2))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isView(String name) {
        try {
            return View.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
