/*
 * Holds the process-wide state of the app in static fields, behind an Application subclass whose
 * onCreate stores the application Context, a WorkManager and a set of lifecycle callbacks. Storage
 * paths start from the static initializer, and onInstance rebuilds them. onLoadDatabase then
 * copies parameter, mobile-config and menu values from the DAOs into static flags, and builds two
 * form-config maps keyed by parameter name. OnMigrationTask runs the migration in the background
 * and records its progress in the registry. It then reloads those values and regenerates route
 * numbers before notifying its listener. Nearly every other member is a static getter/setter pair
 * through which screens hand models and selections to one another.
 */
package com.solbetra.eskamobile.Application;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;

import com.solbetra.eskamobile.Core.Link.Lang;
import com.solbetra.eskamobile.Core.Link.Translation;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ZMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ZPerformanceDAOImpl;
import com.solbetra.eskamobile.Enum.CurrencyEnum;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.MockLocationHelper;
import com.solbetra.eskamobile.Helper.ProductStatusHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FProjectHisModel;
import com.solbetra.eskamobile.Model.FProjectModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.Model.FSellInHModel;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.Model.FShelfingHModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;
import com.solbetra.eskamobile.Model.FShopperModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Model.FTukarProdukModel;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.Model.Price2RlsModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.Model.SfaShelvingDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingDiscHModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscHModel;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.Model.ZMasterModel;
import com.solbetra.eskamobile.Model.ZPerformanceModel;
import com.solbetra.eskamobile.Object.ARListObject;
import com.solbetra.eskamobile.Object.AvailibilityListObject;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.Object.CompetitorProdListObject;
import com.solbetra.eskamobile.Object.DatabaseStructureObject;
import com.solbetra.eskamobile.Object.DeliveryDetailObject;
import com.solbetra.eskamobile.Object.DeliveryObject;
import com.solbetra.eskamobile.Object.DeliverySFDetailObject;
import com.solbetra.eskamobile.Object.DiscountFreightObject;
import com.solbetra.eskamobile.Object.DisplayDistPrlinProdListObject;
import com.solbetra.eskamobile.Object.DisplayPrlinProdListObject;
import com.solbetra.eskamobile.Object.DnObject;
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.Object.PopListObject;
import com.solbetra.eskamobile.Object.ProductObject;
import com.solbetra.eskamobile.Object.RequestStockvanProdListObject;
import com.solbetra.eskamobile.Object.ReturnProdListObject;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.Object.SampleProdListObject;
import com.solbetra.eskamobile.Object.SellingInProdListObject;
import com.solbetra.eskamobile.Object.SellingOutProdListObject;
import com.solbetra.eskamobile.Object.ShelvingQtyProdListObject;
import com.solbetra.eskamobile.Object.StockOnHandProdListObject;
import com.solbetra.eskamobile.Object.SurveyAdvAttrObject;
import com.solbetra.eskamobile.Object.SwapProdListObject;
import com.solbetra.eskamobile.Object.SwapToProdListObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.Object.ToppingUpProdListObject;
import com.solbetra.eskamobile.Object.ValidateSDealObject;
import com.solbetra.eskamobile.Object.VendorListObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountHeaderDataDiskonListResponseJsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import me.pete.ocarinalibrary.Ocarina;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.FolderHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

/**
 * Every field is static, so each process holds one copy that all screens share. A value set on one
 * screen stays visible on the next until something overwrites it. Most object fields stay null
 * until their setter runs; only getCoordinateHelper, getProductStatusHelper, getfCustmstModel,
 * getfCustmstOldModel and getfArModel create an instance on demand.
 */
public class App extends BaseApp {
    /**
     * Final with no setter, so getPref returns the same name to every caller for the life of the
     * process.
     */
    private static final String pref = "EskaMobile";
    /**
     * Fixed at RUPIAH with no setter, so getCurrency returns it whatever the usingDollar flag
     * holds; the two are separate values that this class never links.
     */
    private static final CurrencyEnum currency = CurrencyEnum.RUPIAH;

    /**
     * Application context captured in onCreate. Every DAO built in this class and in the migration
     * task reads it, either directly or through getContext, so all of them need onCreate to have
     * run first. Before that it is null.
     */
    private static Context context;
    /**
     * Remote folder names handed out by getFtpDbInitFolder and getFtpDbSyncFolder. Unlike the
     * local paths below, they are final, have no setters and are never rebuilt by onInstance.
     */
    private static final String ftpDbInitFolder = "/BackupSDF/";
    private static final String ftpDbSyncFolder = "/SDF/";

    /**
     * Local storage paths, filled first by the static block and then replaced by onInstance. Each
     * one has its own setter, but onInstance overwrites all of them except rootDbFolder. An
     * override made through a setter therefore has to come after onInstance, and getfParamModel
     * can call onInstance again later.
     */
    private static String rootFolder, rootDbFolder,
            systemFolder, systemLogFolder,
            backupFolder, dbFolder, imageFolder, configFolder, logsFolder,
            mediaFolder, sendFolder, tmpFolder, videoFolder, pdfFolder, audioFolder;

    static {
        // Defaults used until onInstance recomputes them through FolderHelper. rootFolder ends in
        // "/" and each subfolder adds a leading "/". For example, a storage root of "S" gives
        // "S/SolbeTra/EskaMobile//audio/". Any code that compares these paths as strings must
        // build them the same way.
        rootFolder = Environment.getExternalStorageDirectory().toString()
                + "/SolbeTra/EskaMobile/";
        audioFolder = rootFolder + "/audio/";
        backupFolder = rootFolder + "/backup/";
        configFolder = rootFolder + "/config/";
        dbFolder = rootFolder + "/db/";
        imageFolder = rootFolder + "/images/";
        logsFolder = rootFolder + "/logs/";
        mediaFolder = rootFolder + "/media/";
        sendFolder = rootFolder + "/send/";
        tmpFolder = rootFolder + "/tmp/";
        videoFolder = rootFolder + "/video/";
        pdfFolder = rootFolder + "/pdf/";

        // An absolute path under the app's private data directory, not under rootFolder.
        // onInstance leaves it as it is, so only setRootDbFolder can change it after the class
        // loads.
        rootDbFolder = "/data/data/com.solbetra.eskamobile/databases/";
        // With a root of "S/SolbeTra/EskaMobile/" this gives "S/SolbeTra/EskaMobile//.system/".
        // The log folder on the next line appends "/log/" to that, which gives
        // "S/SolbeTra/EskaMobile//.system//log/".
        systemFolder = rootFolder + "/.system/";
        systemLogFolder = systemFolder + "/log/";
    }

    /**
     * Compile-time constant with no setter. isMultiQty always returns true, so any caller's branch
     * for false never runs.
     */
    private static final boolean multiQty = true;

    public static boolean isMultiQty() {
        return multiQty;
    }

    /**
     * Like multiQty, fixed at true with no setter, so isNextGen always returns true.
     */
    private static final boolean nextGen = true;

    public static boolean isNextGen() {
        return nextGen;
    }

    /**
     * onCreate sets this to the callbacks it registers. setLifecycleApp replaces only this
     * reference; it neither registers nor unregisters anything with the Application.
     */
    private static LifecycleApp lifecycleApp;
    private static WorkManager workManager;
    /**
     * Created on first use by getCoordinateHelper, or injected through setCoordinateHelper; once
     * created it is reused for every coordinate request.
     */
    private static CoordinateHelper coordinateHelper;
    private static Translation translation;
    private static Lang lang;
    private static boolean tryAgainLoadDb;
    private static boolean logged;
    /**
     * Written only through setConnected. The title updater started by onActionBarStatus reads it
     * about once a second, so a change shows in the ActionBar title within roughly a second.
     */
    private static boolean connected;
    /**
     * Filled once in onCreate from MockLocationHelper.areThereMockPermissionApps. Nothing else in
     * this class checks again, so it reflects the state at process start unless
     * setMockLocationDetected replaces it.
     */
    private static boolean mockLocationDetected;
    private static ProductStatusHelper productStatusHelper;
    /**
     * Changed only through setCoordinate. getCoordinate passes a freshly requested coordinate to
     * its listener but never stores it here, so this cache keeps whatever the setter last gave it.
     */
    private static CoordinateHelper.Coordinate coordinate;
    private static boolean bonusSelected;
    /**
     * Starts false and is not among the values onLoadDatabase reads from mobile config, so only
     * setUsingRebateOrder changes it.
     */
    private static boolean usingRebateOrder = false;
    /**
     * onLoadDatabase recomputes these four menu flags on every load, each from whether a
     * particular menu code exists in the menu table.
     */
    private static boolean canvasExist;
    private static boolean toExist;
    private static boolean toFoodExist;
    private static boolean toFeedExist;
    private static boolean filterProduct;
    /**
     * Both are read from mobile config in onLoadDatabase. useRadiusTrx is kept as an int, like
     * radiusTrx, and not as a boolean.
     */
    private static int useRadiusTrx;
    private static int radiusTrx;
    private static int compressImageSize;
    private static String SalesFacilityForm;
    /**
     * Form-configuration rows keyed by their PARAMETER value. onLoadDatabase builds both maps
     * afresh on each call, so a reference obtained before a reload keeps the old contents while
     * getHashMap returns the new map.
     */
    private static HashMap<String, MFormConfigModel> hashMap, hashMapCompetitor;
    private static String flagRoute;
    private static String flagstockout;
    private static boolean transaction;
    private static ArrayList<AvailibilityListObject> availibilityListObjects;
    private static String photoName;
    private static SurveyAdvAttrObject surveyAdvAttrObject;

    private static ArrayList<DiscountFreightObject> discountFreightObjects;
    private static ArrayList<DiscountFreightObject> discountFreightTempObjects;
    /**
     * Starts at 0 and is never loaded by onLoadDatabase; only setCurRate changes it.
     */
    private static double curRate = 0;

    private static int userType;
    private static String sellInType;
    private static String filterBrand, filterFlavour, filterSort, filterKeyword;

    /**
     * Initialised when the class loads with SystemClock.elapsedRealtime(), which counts from
     * device boot, includes deep sleep and is unaffected by wall-clock changes. Values stored
     * through setmLastClickTime must come from the same clock for differences against this field
     * to make sense.
     */
    private static long mLastClickTime = SystemClock.elapsedRealtime();

    private static boolean usingDollar = false;

    /**
     * Both deposit rules are loaded from mobile config on every onLoadDatabase. A value set
     * through their setters lasts only until the next load.
     */
    private static double depositAmountRule;
    private static int depositDayRule;
    /**
     * Not loaded by onLoadDatabase, so it holds 0 until setKeychain runs.
     */
    private static int keychain;
    private static boolean usingReasonNotBuyBrand;
    private static boolean usingPopCustNotEC;
    private static Fragment fragment;
    private static Price2RlsModel price2RlsModel;
    private static boolean depositDialogShow;
    private static int indexPayment;

    private static ArrayList<FPiutangModel> fPiutangModels;
    private static FPiutangModel fPiutangModel;

    /**
     * Starts as an empty string rather than null, so a caller can use string methods on it before
     * any setter has run, unless the setter is given null.
     */
    private static String consignmentType = "";

    private static FCustmstPrcModel fCustmstPrcModel;

    private static ArrayList<FMenuModel> fMenuModels;

    private static FCustmstModel fCustmstModel;

    private static FCustmstModel fCustmstOldModel;
    private static ProductObject productObject;
    private static GiftProdListObject giftProdListObject;
    private static SellingOutProdListObject sellingOutProdListObject;
    private static SellingInProdListObject sellingInProdListObject;
    private static ToppingUpProdListObject toppingUpProdListObject;
    private static ReturnProdListObject returnProdListObject;
    private static SwapProdListObject swapProdListObject;
    private static SwapToProdListObject swapToProdListObject;
    private static RequestStockvanProdListObject requestStockvanProdListObject;
    private static OutletStockProdListObject outletStockProdListObject;
    private static SampleProdListObject sampleProdListObject;
    private static CompetitorProdListObject competitorProdListObject;
    private static DisplayPrlinProdListObject displayPrlinProdListObject;
    private static DisplayDistPrlinProdListObject displayDistPrlinProdListObject;
    private static ARListObject arListObject;
    private static ShelvingQtyProdListObject shelvingQtyProdListObject;
    private static PopListObject popListObject;
    private static CanvasProdListObject canvasProdListObject;
    private static DeliverySFDetailObject deliverySFDetailObject;
    private static DeliveryDetailObject deliveryDetailObject;
    private static DeliveryObject deliveryObject;
    /**
     * The only list object created when the class loads. getVendorListObject therefore never
     * returns null unless setVendorListObject was given null.
     */
    private static VendorListObject vendorListObject = new VendorListObject();
    private static TakingOrderProdListObject takingOrderProdListObject;
    private static ArrayList<TakingOrderProdListObject> takingOrderProdListObjects;
    private static StockOnHandProdListObject stockOnHandProdListObject;

    private static ArrayList<FArModel> FArModels;
    private static FArModel fArModel;

    private static String toType;

    /**
     * Loaded first in onLoadDatabase. getfParamModel reads it again from the database whenever its
     * SLSNO is null or empty.
     */
    private static FParamModel fParamModel;

    /**
     * Starts as "next", so getMenuButton returns that value until setMenuButton replaces it.
     */
    private static String menuButton = "next";

    private static String menuCode;

    private static boolean onCreateOrder;

    /**
     * Empty string, not null, until setOrderdateToppingUp is called.
     */
    private static String orderdateToppingUp = "";

    private static FUnloadingHModel fUnladingHModel;

    private static ArrayList<DiscountHeaderDataDiskonListResponseJsonObject> discountHeaderMBS;
    private static DiscountHeaderDataDiskonListResponseJsonObject discountMBS;

    private static ArrayList<DnObject> dnObjects;

    private static boolean nooSurvey;
    private static boolean editSurveyNoo = false;
    private static boolean subBrandInformed = false;

    /**
     * The relId list and the relIdList string are independent fields. Setting one never updates
     * the other, even though setRelIdList names its parameter relId.
     */
    private static ArrayList<String> relId;
    private static String relIdList;

    private static int indexSurvey;

    private static SfaSurveyHModel sfaSurveyHModel;
    private static SfaSurveyD1Model sfaSurveyD1Model;
    private static ArrayList<SfaSurveyD1Model> sfaSurveyD1Models;

    private static FStockvanHModel fStockvanHModel;
    private static FSfRequestModel fSfRequestModel;

    private static String googleadress;

    private static FGiftProductHModel fGiftProductHModel;
    private static FGiftProductDModel fGiftProductDModel;

    private static FMenuModel fMenuModel;

    private static FTukarProdukModel fTukarProdukModel;

    private static ArrayList<DatabaseStructureObject> databaseStructureObjects;

    private static String filterPrlin;
    private static String sdIdSelectBonus;
    private static String pcodeBonusSelected;

    private static SDealDetailObject sDealDetailObject;

    private static ArrayList<ValidateSDealObject> validateSDealObjects;
    private static ValidateSDealObject validateSDealObject;

    /**
     * Three code paths write this one field: getzMasterModel(String) after each query,
     * setzMasterModel and setfPrlinTeamModel. The no-argument getzMasterModel returns whichever of
     * them wrote last.
     */
    private static ZMasterModel zMasterModel;

    /**
     * Overwritten by each getzPerformanceModel query and by setzPerformanceModel. The no-argument
     * getter returns the latest of these.
     */
    private static ZPerformanceModel zPerformanceModel;

    /**
     * Both setCustomerSalesmans and setCustomerDistributors write this field, so it holds
     * whichever list was stored last.
     */
    private static ArrayList<String> customerSalesmans;

    private static FSellInHModel fSellInHModel;

    private static FSwapHModel fSwapHModel;

    private static boolean informExpDateWarehouse;
    private static int productTOP;
    private static boolean UsingSpecialPrice;

    /**
     * dayOfEskaKeep and serverCheckTime are loaded from mobile config in onLoadDatabase, and 0
     * before the first load.
     */
    private static int dayOfEskaKeep;
    private static int serverCheckTime;
    private static String toview;
    private static String canvasview, cndnview;
    private static boolean routeShowSequence;
    private static String routeSortBy;
    /**
     * Neither delay is loaded by onLoadDatabase. Both stay 0 until their setters run.
     */
    private static int delayShort;
    private static int delayLong;

    private static ArrayList<SfaShelvingDiscHModel> sfaShelvingDiscHModels;
    private static ArrayList<SfaShelvingDiscDModel> sfaShelvingDiscDModels;
    private static ArrayList<SfaShelvingQtyDiscHModel> sfaShelvingQtyDiscHModels;
    private static ArrayList<SfaShelvingQtyDiscDModel> sfaShelvingQtyDiscDModels;

    private static boolean usingCommodity;
    private static boolean pcodeComodity;

    /**
     * None of the guard flags is read from the database in this class. Each one holds false until
     * its own setter stores a value.
     */
    private static boolean eskaGuardActive;
    private static boolean guardGPS;
    private static boolean guardMockLocation;
    private static boolean guardDeveloperOption;
    private static boolean guardTimeZone;
    /**
     * Loaded from mobile config in onLoadDatabase through getNOOMandatorySurvey. It is an int
     * count field, 0 before the first load.
     */
    private static int nooMandatorySurvey;
    private static int TotalProduct;
    private static boolean usingMSSOutlet;
    private static boolean usingQtyMainConverter;
    /**
     * Unlike the boolean using-flags around it, this is a String, loaded in onLoadDatabase from
     * getPaidOff.
     */
    private static String usingPaidOff;
    private static boolean usingPaymentCreditSignature;
    private static boolean usingPaymentCreditCapture;
    private static boolean usingSDealTop1;
    private static boolean usingMarketSharePrice;
    private static boolean usingDepositReconsile;
    private static boolean usingSdealHidePhoto;
    private static String discCode;
    private static boolean usingOpeningHour;
    /**
     * onLoadDatabase resets this to false on every load, whatever a screen set before.
     */
    private static boolean nowEditCustomer = false;

    private static String clientId;

    /**
     * Only stored and handed back; this class never opens, queries or closes the database it
     * holds.
     */
    private static SQLiteDatabase database;

    private static boolean usingPrcTable;
    private static boolean usingInformCreditLimit;
    private static boolean usingInformSika;
    private static boolean usingInformSipa;
    private static boolean usingInformSiup;
    private static boolean usingPaymentOthers;
    private static boolean usingPhotoOwnerOCR;
    private static boolean usingNooTop;
    private static boolean usingToDiscAPI;
    private static boolean usingToTarget;
    private static boolean usingCanvasDiscAPI;
    private static boolean usingToDiscFreight;
    private static boolean usingSDeal;
    private static boolean usingXQtyConverter;
    private static boolean customerEdit;
    private static boolean usingDownloadPhoto;
    private static boolean usingCanvasCashOnly;
    private static boolean usingFlagOrigin;
    private static boolean usingFlagPlu;

    /**
     * Empty string, not null, until setDeliveryDate is called.
     */
    private static String deliveryDate = "";
    private static String popCust;
    private static boolean fragmentTransaction;
    private static FCustcard1Model fCustcard1Model;
    private static FCustcardModel fCustcardModel;
    private static FDisplayPrlinModel fDisplayPrlinModel;
    private static FDistribusiPrlinModel fDistribusiPrlinModel;
    private static FJualHModel fJualHModel;
    private static FMasterModel fMasterModel;
    private static FMasterPopulasiModel fMasterPopulasiModel;
    private static FOrderHModel fOrderHModel;
    private static FProjectHisModel fProjectHisModel;
    private static FProjectModel fProjectModel;
    private static FReturDModel fReturDModel;
    private static FReturHModel fReturHModel;
    private static FSalesFacilityModel fSalesFacilityModel;
    private static FSalesmanTrxModel fSalesmanTrxModel;
    private static FSampleProductDModel fSampleProductDModel;
    private static FSampleProductHModel fSampleProductHModel;
    private static FSellOutHModel fSellOutHModel;
    private static FShelfingHModel fShelfingHModel;
    private static FShelvingQtyDModel fShelvingQtyDModel;
    private static FShelvingQtyHModel fShelvingQtyHModel;
    private static FShopperModel fShopperModel;
    private static FStockKonsinyasiModel fStockKonsinyasiModel;
    private static FSwapDModel fSwapDModel;
    private static FToppingUpHModel fToppingUpHModel;

    /**
     * The order of steps matters: setContext must run before the mock-location check, because that
     * check reads the static context field and not a local variable. The WorkManager comes from
     * the application context, so it is tied to the process and not to any activity.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The same LifecycleApp instance is both registered and kept in the static field, so
        // getLifecycleApp returns exactly the object that receives the activity callbacks from
        // this point on.
        registerActivityLifecycleCallbacks(lifecycleApp = new LifecycleApp());
        setWorkManager(WorkManager.getInstance(getApplicationContext()));
        setContext(getApplicationContext());
        // Every process starts with tryAgainLoadDb true and logged false, whatever values an
        // earlier process held.
        setTryAgainLoadDb(true);
        setLogged(false);
        setMockLocationDetected(MockLocationHelper.areThereMockPermissionApps(context));
    }

    /**
     * Rebuilds every local storage path from FolderHelper's external directory for the stored
     * application context, replacing the static-block defaults; rootDbFolder is left as it is. For
     * a directory D, rootFolder becomes "D/SolbeTra/EskaMobile/" and audioFolder becomes
     * "D/SolbeTra/EskaMobile//audio/". getfParamModel calls this again whenever it has to reload
     * the parameter row.
     */
    public static void onInstance(Context newContext) {
        try {
            // set folder
            rootFolder = FolderHelper.getExternalStorageDirectory(getContext())
                    + "/SolbeTra/EskaMobile/";

            audioFolder = rootFolder + "/audio/";
            backupFolder = rootFolder + "/backup/";
            dbFolder = rootFolder + "/db/";
            imageFolder = rootFolder + "/images/";
            configFolder = rootFolder + "/config/";
            logsFolder = rootFolder + "/logs/";
            mediaFolder = rootFolder + "/media/";
            sendFolder = rootFolder + "/send/";
            tmpFolder = rootFolder + "/tmp/";
            videoFolder = rootFolder + "/video/";
            pdfFolder = rootFolder + "/pdf/";
            // Here the log folder is built straight from rootFolder, giving
            // "D/SolbeTra/EskaMobile//.system/log/". The static default was built from
            // systemFolder instead, so it has one more slash before log.
            systemFolder = rootFolder + "/.system/";
            systemLogFolder = rootFolder + "/.system/log/";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the context from onCreate and a readable database. Every value assigned here replaces
     * whatever a setter had stored, so those setters work as overrides only until the next call.
     * Each flag is read through a new MobileConfigDAOImpl. When the migration task calls this, all
     * these static fields are written on its background thread.
     */
    public static void onLoadDatabase() {
        // Must stay first: onOpeningHourValidate, further down, goes through getfParamModel, which
        // reads this model's SLSNO and so needs the model to be set already.
        fParamModel = new FParamDAOImpl(getContext()).read();
        usingPrcTable = new MobileConfigDAOImpl(getContext()).isPrincipleApp();
        usingCommodity = new MobileConfigDAOImpl(getContext()).isProdTrxCommodity();
        usingDepositReconsile = new MobileConfigDAOImpl(getContext()).isDepositUseReconsile();
        usingInformCreditLimit = new MobileConfigDAOImpl(getContext()).isInformCreditLimit();
        usingInformSika = new MobileConfigDAOImpl(getContext()).isInformSika();
        usingInformSipa = new MobileConfigDAOImpl(getContext()).isInformSipa();
        usingInformSiup = new MobileConfigDAOImpl(getContext()).isInformSiup();
        usingPaymentOthers = new MobileConfigDAOImpl(getContext()).isPaymentOthers();
        usingPaidOff = new MobileConfigDAOImpl(getContext()).getPaidOff();
        usingPaymentCreditCapture = new MobileConfigDAOImpl(getContext()).isPaymentCreditCap();
        usingPaymentCreditSignature = new MobileConfigDAOImpl(getContext()).isPaymentCreditSig();
        depositAmountRule = new MobileConfigDAOImpl(getContext()).getDepositAmountRule();
        depositDayRule = new MobileConfigDAOImpl(getContext()).getDepositDayRule();
        usingPhotoOwnerOCR = new MobileConfigDAOImpl(getContext()).isPhotoOwnerOCR();
        usingNooTop = new MobileConfigDAOImpl(getContext()).isNooTop();
        serverCheckTime = new MobileConfigDAOImpl(getContext()).getServerCheckTime();
        dayOfEskaKeep = new MobileConfigDAOImpl(getContext()).getDayOfEskaKeep();
        usingToDiscAPI = new MobileConfigDAOImpl(getContext()).isToDiscAPI();
        usingToTarget = new MobileConfigDAOImpl(getContext()).isTOShowTargetProd();
        usingCanvasDiscAPI = new MobileConfigDAOImpl(getContext()).isCanvasDiscAPI();
        usingToDiscFreight = new MobileConfigDAOImpl(getContext()).isToDiscFreight();
        userType = new MobileConfigDAOImpl(getContext()).getUserType();
        usingSDeal = new MobileConfigDAOImpl(getContext()).isSDeal();
        informExpDateWarehouse = new MobileConfigDAOImpl(getContext()).isInformExpDateWarehouse();
        usingXQtyConverter = new MobileConfigDAOImpl(getContext()).isXQtyConverter();
        routeShowSequence = new MobileConfigDAOImpl(getContext()).isRouteShowSequence();
        routeSortBy = new MobileConfigDAOImpl(getContext()).getRouteSortBy();
        compressImageSize = new MobileConfigDAOImpl(getContext()).getCompressImageSize();
        productTOP = new MobileConfigDAOImpl(getContext()).getProductTOP();
        UsingSpecialPrice = new MobileConfigDAOImpl(getContext()).isSpecialPrice();
        customerEdit = new MobileConfigDAOImpl(getContext()).isCustomerEdit();
        usingDownloadPhoto = new MobileConfigDAOImpl(getContext()).isDownloadFoto();
        clientId = new MobileConfigDAOImpl(getContext()).getClientId();
        useRadiusTrx = new MobileConfigDAOImpl(getContext()).getUseRadiusTrx();
        radiusTrx = new MobileConfigDAOImpl(getContext()).getRadiusTrx();
        usingCanvasCashOnly = new MobileConfigDAOImpl(getContext()).isCanvasCashOnly();
        // Reset on every load without reading mobile config, unlike the flags around it.
        nowEditCustomer = false;
        usingFlagOrigin = new MobileConfigDAOImpl(getContext()).isFlagOrigin();
        usingMSSOutlet = new MobileConfigDAOImpl(getContext()).isMSSOutlet();
        usingQtyMainConverter = new MobileConfigDAOImpl(getContext()).isQtyMainConverter();
        usingFlagPlu = new MobileConfigDAOImpl(getContext()).isFlagPlu();
        usingSDealTop1 = new MobileConfigDAOImpl(getContext()).isSDealTop1();
        usingMarketSharePrice = new MobileConfigDAOImpl(getContext()).isMarketSharePrice();
        usingReasonNotBuyBrand = new MobileConfigDAOImpl(getContext()).isReasonNotBuyBrand();
        usingPopCustNotEC = new MobileConfigDAOImpl(getContext()).isPopCustNotEC();
        // Not read as a single config value. It is true only for salesman type "SC" with the
        // opening-hour visit filter enabled, as worked out in onOpeningHourValidate.
        usingOpeningHour = onOpeningHourValidate();
        usingSdealHidePhoto = new MobileConfigDAOImpl(getContext()).isSdealHidePhoto();
        nooMandatorySurvey = new MobileConfigDAOImpl(getContext()).getNOOMandatorySurvey();
        // Each flag is the result of FMenuDAOImpl.isExist for one code: canvasExist for M4,
        // toExist for M3, toFoodExist for M115 and toFeedExist for M114.
        canvasExist = new FMenuDAOImpl(getContext()).isExist("M4");
        toExist = new FMenuDAOImpl(getContext()).isExist("M3");
        toFoodExist = new FMenuDAOImpl(getContext()).isExist("M115");
        toFeedExist = new FMenuDAOImpl(getContext()).isExist("M114");
        // Forced to "view" on every load, which overwrites any value given to setToview;
        // canvasview and cndnview get no such reset.
        toview = "view";

        // Static settings of the Ocarina library, set again on every load. Any value changed
        // elsewhere through these two calls is put back here.
        Ocarina.setCentCurrency(2);
        Ocarina.setCentDigit(4);

        // NOO form rows are placed in a map keyed by PARAMETER. If two rows share a PARAMETER, the
        // later row in the list replaces the earlier one; an empty result gives an empty map.
        ArrayList<MFormConfigModel> fComp = new ArrayList<>();
        fComp = new MFormConfigDAOImpl(getContext()).readNOO();
        App.hashMap = new HashMap<>();

        for (MFormConfigModel mFormConfigModel : fComp) {
            App.hashMap.put(mFormConfigModel.getPARAMETER(), mFormConfigModel);
        }

        setHashMap(hashMap);

        // Same construction for the competitor rows, kept in a separate map so that an NOO
        // parameter and a competitor parameter with the same name do not overwrite each other.
        ArrayList<MFormConfigModel> fCompetitor = new ArrayList<>();
        fCompetitor = new MFormConfigDAOImpl(getContext()).readCompetitor();
        App.hashMapCompetitor = new HashMap<>();
        for (MFormConfigModel mFormConfigModel : fCompetitor) {
            App.hashMapCompetitor.put(mFormConfigModel.getPARAMETER(), mFormConfigModel);
        }

        setHashMapCompetitor(hashMapCompetitor);
    }

    /**
     * Uses && so that the config flag is read only when SLSTP is exactly "SC". For example, "SC"
     * with the flag off gives false, while any other SLSTP gives false without touching the
     * database.
     */
    private static boolean onOpeningHourValidate() {
        return App.getfParamModel().getSLSTP().contentEquals("SC") && new MobileConfigDAOImpl(context).isVisitFilterByOpenHour();
    }

    /**
     * Reads every route row and calls updateNoruteGenerate once per row with that row's CUSTNO and
     * NORUTE, each time through a new DAO; with no rows nothing is written. It relies on the
     * static context, and the only caller is the migration task, which runs it after
     * onLoadDatabase.
     */
    private static void onGenerateNoRute() {
        ArrayList<FRuteModel> arrFRouteModel = new FRuteDAOImpl(
                context).readAll();

        for (FRuteModel fRute : arrFRouteModel) {
            new FRuteDAOImpl(context).updateNoruteGenerate(
                    fRute.getCUSTNO(),
                    fRute.getNORUTE());
        }
    }

    /**
     * Unlike getfParamModel, this always reads a fresh row, and it does so with the caller's
     * context rather than the stored one.
     */
    public static void updateFParamModel(Context context) {
        setfParamModel(new FParamDAOImpl(context).read());
    }

    /**
     * Starts a background thread that posts a title update for the given ActionBar through a
     * Handler about once a second. The no-argument Handler binds to the calling thread's Looper,
     * so the caller must be a Looper thread such as the main thread, and the updates run there.
     * Each call starts one more thread, so repeated calls for the same bar run several updaters.
     */
    public static void onActionBarStatus(final ActionBar actionBar) {
        final Handler handler = new Handler();

        // The thread holds the ActionBar only weakly and ends once it has been collected or the
        // thread is interrupted.
        final WeakReference<ActionBar> actionBarRef = new WeakReference<>(actionBar);
        new Thread() {
            @Override
            public void run() {
                // The reference is checked before every post, so the loop stops within about a
                // second of the ActionBar being collected. Until then it queues one runnable per
                // second, even when the connection state has not changed.
                while (actionBarRef.get() != null) {
                    try {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The bar is fetched again inside the runnable, because it may
                                // have been collected between the post and the moment the runnable
                                // runs.
                                ActionBar actionBar = actionBarRef.get();
                                if (actionBar == null) {
                                    return;
                                }
                                try {
                                    Log.i("onActionBarStatus",
                                            Boolean.toString(isConnected()));
                                    // The title is "EskaMobile" while connected is true and
                                    // "Connecting..." otherwise. The catch below falls back to the
                                    // same disconnected title if anything in this block throws.
                                    if (isConnected()) {
                                        actionBar.setTitle("EskaMobile");
                                    } else {
                                        actionBar.setTitle("Connecting...");
                                    }
                                } catch (Exception e) {
                                    actionBar.setTitle("Connecting...");
                                }
                            }
                        });
                        // Interruption ends the loop; other exceptions are swallowed, so the
                        // loop keeps running.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                    }
                }
            }
        }.start();
    }

    /**
     * Reflects only what setConnected last stored; this class never checks the network itself.
     */
    public static boolean isConnected() {
        return connected;
    }

    public static void setConnected(boolean isConnected) {
        connected = isConnected;
    }

    /**
     * false from onCreate until setLogged(true) is called.
     */
    public static boolean isLogged() {
        return logged;
    }

    public static void setLogged(boolean isLoggedIn) {
        logged = isLoggedIn;
    }

    public static boolean isTransaction() {
        return transaction;
    }

    public static void setTransaction(boolean isTransaction) {
        transaction = isTransaction;
    }

    /**
     * Creates the helper on first use and then returns the same instance, until
     * setCoordinateHelper replaces it or sets it to null, in which case the next call creates a
     * new one.
     */
    public static CoordinateHelper getCoordinateHelper() {
        if (coordinateHelper == null) {
            coordinateHelper = new CoordinateHelper();
        }
        return coordinateHelper;
    }

    /**
     * Same lazy pattern as getCoordinateHelper: one ProductStatusHelper per process unless
     * setProductStatusHelper swaps it out or clears it.
     */
    public static ProductStatusHelper getProductStatusHelper() {
        if (productStatusHelper == null) {
            productStatusHelper = new ProductStatusHelper();
        }
        return productStatusHelper;
    }

    public static boolean isTryAgainLoadDb() {
        return tryAgainLoadDb;
    }

    public static void setTryAgainLoadDb(boolean tryAgainLoadDb) {
        App.tryAgainLoadDb = tryAgainLoadDb;
    }

    public static boolean isMockLocationDetected() {
        return mockLocationDetected;
    }

    public static void setMockLocationDetected(boolean mockLocationDetected) {
        App.mockLocationDetected = mockLocationDetected;
    }

    /**
     * Never returns null. When the field is empty, including after setfCustmstModel(null), a new
     * empty model is created and kept, so later callers get the same instance and see each other's
     * edits.
     */
    public static FCustmstModel getfCustmstModel() {
        if (fCustmstModel == null) {
            fCustmstModel = new FCustmstModel();
        }
        return fCustmstModel;
    }

    /**
     * Kept separate from fCustmstModel and created the same lazy way, so the two share an instance
     * only if a setter assigns the same object to both.
     */
    public static FCustmstModel getfCustmstOldModel() {
        if (fCustmstOldModel == null) {
            fCustmstOldModel = new FCustmstModel();
        }
        return fCustmstOldModel;
    }

    /**
     * When the cached model has no SLSNO, this rebuilds the storage paths through onInstance and
     * reads the parameter row again. It returns the new model even if that row still has no SLSNO,
     * so every later call repeats both steps until one does. fParamModel must already have been
     * set by onLoadDatabase, updateFParamModel or setfParamModel.
     */
    public static FParamModel getfParamModel() {
        if (fParamModel.getSLSNO() == null || fParamModel.getSLSNO().contentEquals("")) {
            onInstance(context);
            fParamModel = new FParamDAOImpl(getContext()).read();
        }
        return fParamModel;
    }

    /**
     * Always queries the database for the given area and stores the result in the shared
     * zMasterModel, so a later no-argument getzMasterModel returns this area's model.
     */
    public static ZMasterModel getzMasterModel(String mCPAREA) {
        zMasterModel = new ZMasterDAOImpl(getContext()).read(mCPAREA);
        return zMasterModel;
    }

    /**
     * Queries invoice performance for the card, area and two date strings and replaces the cached
     * model on each call. The date strings go to the DAO unchanged, so their format is whatever
     * ZPerformanceDAOImpl expects.
     */
    public static ZPerformanceModel getzPerformanceModel(String CARDNO, String PRCAREA, String LGDATE1,
                                                         String LGDATE2) {
        zPerformanceModel = new ZPerformanceDAOImpl(getContext()).readInvoice(CARDNO, PRCAREA, LGDATE1, LGDATE2);
        return zPerformanceModel;
    }

    /**
     * Creates an empty FArModel on first use or after setfArModel(null), and keeps it for later
     * callers.
     */
    public static FArModel getfArModel() {
        if (fArModel == null) {
            fArModel = new FArModel();
        }
        return fArModel;
    }

    /**
     * A model stored here with a null or empty SLSNO is replaced by a database read on the next
     * getfParamModel call.
     */
    public static void setfParamModel(FParamModel param) {
        fParamModel = param;
    }

    /**
     * Passes the cached coordinate to the listener when it is set and not (0, 0),
     * otherwise requests a new one from the {@link CoordinateHelper}.
     */
    public static void getCoordinate(final OnGetCoordinateListener onGetCoordinateListener) {
        // While the cache is unset or (0, 0), every call asks the helper again, because the fresh
        // result goes only to the listener and is not cached.
        if (coordinate == null || (coordinate.getLatitude() == 0 && coordinate.getLongitude() == 0)) {
            getCoordinateHelper().getCoordinate(getContext(), new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    onGetCoordinateListener.onLocation(coordinate);
                }
            });
        } else {
            // In the cached case the listener runs on the caller's thread, before getCoordinate
            // returns.
            onGetCoordinateListener.onLocation(coordinate);
        }
    }

    /**
     * Runs the migration off the main thread, then calls the listener on the main thread. Progress
     * is kept in two registry entries: MIGRATION_RUNNING is "Y" while the work runs and "N"
     * afterwards, and MIGRATION is set to "Y" once Migration has returned. A run cut short
     * therefore leaves MIGRATION_RUNNING at "Y".
     */
    public static class OnMigrationTask extends AsyncTask<String, Void, String> {

        /**
         * onPostExecute calls this without a null check, so it must be non-null.
         */
        private OnFinishListener onFinishListener;

        public OnMigrationTask(OnFinishListener onFinishListener) {
            this.onFinishListener = onFinishListener;
        }

        /**
         * The steps run in a fixed order: mark the migration as running, migrate, mark it done,
         * clear the running mark, write the backup text file, reload all static config, then
         * regenerate route numbers. The reload comes after migration so that it reads the migrated
         * tables. The result is always null.
         */
        @Override
        protected String doInBackground(String... params) {
            LogHelper.i("OnMigrationTask", "onStart");
            // One RegistryModel is reused for all three writes by changing its PARAMETER and VALUE
            // between them.
            RegistryModel registryModel = new RegistryModel();
            registryModel.setPARAMETER("MIGRATION_RUNNING");
            registryModel.setVALUE("Y");

            // The choice between insert and update lets this write succeed whether or not an
            // earlier run already created the MIGRATION_RUNNING row.
            if (!new RegistryDAOImpl(App.getContext()).exists("MIGRATION_RUNNING")) {
                new RegistryDAOImpl(App.getContext()).insert(registryModel);
            } else {
                new RegistryDAOImpl(App.getContext()).update(registryModel);
            }

            // The Migration constructor does the work and no reference to it is kept. It gets the
            // static context field, which holds the same object that App.getContext() returns.
            new Migration(context);

            registryModel.setPARAMETER("MIGRATION");
            registryModel.setVALUE("Y");

            if (!new RegistryDAOImpl(App.getContext()).exists("MIGRATION")) {
                new RegistryDAOImpl(App.getContext()).insert(registryModel);
            } else {
                new RegistryDAOImpl(App.getContext()).update(registryModel);
            }

            // This third write updates without an existence check, because the first write of this
            // run already inserted or updated the same row.
            registryModel.setPARAMETER("MIGRATION_RUNNING");
            registryModel.setVALUE("N");

            new RegistryDAOImpl(App.getContext()).update(registryModel);

            // Runs after the registry shows the migration as finished, and before the config
            // reload.
            EskaHelper.insertBackuptxt(App.getContext());

            // Reloads static config from the migrated schema; these static writes happen on the
            // task's background thread.
            App.onLoadDatabase();

            App.onGenerateNoRute();

            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns, so the listener may touch views,
         * and the static config has been reloaded by then.
         */
        @Override
        protected void onPostExecute(String result) {
            LogHelper.i("OnMigrationTask", "onFinish");
            onFinishListener.onFinish();
            super.onPostExecute(result);
        }

    }

    public static LifecycleApp getLifecycleApp() {
        return lifecycleApp;
    }

    /**
     * Replaces only the stored reference; the callbacks registered in onCreate stay registered.
     */
    public static void setLifecycleApp(LifecycleApp lifecycleApp) {
        App.lifecycleApp = lifecycleApp;
    }

    public static WorkManager getWorkManager() {
        return workManager;
    }

    public static void setWorkManager(WorkManager workManager) {
        App.workManager = workManager;
    }

    /**
     * Returns the application context, not an activity, so keeping it in a static field holds no
     * screen in memory. It is null before onCreate.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Private, so that only onCreate sets the context.
     */
    private static void setContext(Context context) {
        App.context = context;
    }

    public static Translation getTranslation() {
        return translation;
    }

    public static void setTranslation(Translation translation) {
        App.translation = translation;
    }

    public static Lang getLang() {
        return lang;
    }

    public static void setLang(Lang lang) {
        App.lang = lang;
    }

    public static String getPref() {
        return pref;
    }

    public static String getRootDbFolder() {
        return rootDbFolder;
    }

    public static String getFtpDbInitFolder() {
        return ftpDbInitFolder;
    }

    public static String getFtpDbSyncFolder() {
        return ftpDbSyncFolder;
    }

    /**
     * The matching getter, isGuardDeveloperOption, sits with the other guard accessors further
     * down.
     */
    public static void setGuardDeveloperOption(boolean guardDeveloperOption) {
        App.guardDeveloperOption = guardDeveloperOption;
    }

    /**
     * Holds the static-block value until onInstance runs, and the FolderHelper-based path
     * afterwards. setRootFolder changes only this field, not the subfolders derived from it.
     */
    public static String getRootFolder() {
        return rootFolder;
    }

    public static void setRootFolder(String rootFolder) {
        App.rootFolder = rootFolder;
    }

    public static String getSystemFolder() {
        return systemFolder;
    }

    /**
     * Setting systemFolder does not update systemLogFolder, which onInstance builds straight from
     * rootFolder.
     */
    public static void setSystemFolder(String systemFolder) {
        App.systemFolder = systemFolder;
    }

    public static String getSystemLogFolder() {
        return systemLogFolder;
    }

    public static void setSystemLogFolder(String systemLogFolder) {
        App.systemLogFolder = systemLogFolder;
    }

    public static String getBackupFolder() {
        return backupFolder;
    }

    /**
     * Each folder setter from here on replaces one path only, and the next onInstance overwrites
     * it again.
     */
    public static void setBackupFolder(String backupFolder) {
        App.backupFolder = backupFolder;
    }

    public static String getDbFolder() {
        return dbFolder;
    }

    public static void setDbFolder(String dbFolder) {
        App.dbFolder = dbFolder;
    }

    public static String getImageFolder() {
        return imageFolder;
    }

    public static void setImageFolder(String imageFolder) {
        App.imageFolder = imageFolder;
    }

    public static String getConfigFolder() {
        return configFolder;
    }

    public static void setConfigFolder(String configFolder) {
        App.configFolder = configFolder;
    }

    public static String getLogsFolder() {
        return logsFolder;
    }

    public static void setLogsFolder(String logsFolder) {
        App.logsFolder = logsFolder;
    }

    public static String getMediaFolder() {
        return mediaFolder;
    }

    public static void setMediaFolder(String mediaFolder) {
        App.mediaFolder = mediaFolder;
    }

    public static String getSendFolder() {
        return sendFolder;
    }

    public static void setSendFolder(String sendFolder) {
        App.sendFolder = sendFolder;
    }

    public static String getTmpFolder() {
        return tmpFolder;
    }

    public static void setTmpFolder(String tmpFolder) {
        App.tmpFolder = tmpFolder;
    }

    public static String getVideoFolder() {
        return videoFolder;
    }

    public static void setVideoFolder(String videoFolder) {
        App.videoFolder = videoFolder;
    }

    public static String getPdfFolder() {
        return pdfFolder;
    }

    public static void setPdfFolder(String pdfFolder) {
        App.pdfFolder = pdfFolder;
    }

    public static String getAudioFolder() {
        return audioFolder;
    }

    public static void setAudioFolder(String audioFolder) {
        App.audioFolder = audioFolder;
    }

    /**
     * Starts at 0; only setCurRate changes it.
     */
    public static double getCurRate() {
        return curRate;
    }

    public static void setCurRate(double curRate) {
        App.curRate = curRate;
    }

    public static CurrencyEnum getCurrency() {
        return currency;
    }

    /**
     * The FArModels list and the single fArModel are separate fields; setting one leaves the other
     * as it was.
     */
    public static ArrayList<FArModel> getFArModels() {
        return FArModels;
    }

    public static void setFArModels(ArrayList<FArModel> fArModels) {
        FArModels = fArModels;
    }

    public static void setfArModel(FArModel fArModel) {
        App.fArModel = fArModel;
    }

    public static boolean isUsingDollar() {
        return usingDollar;
    }

    public static boolean isUsingRebateOrder() {
        return usingRebateOrder;
    }

    /**
     * Loaded from mobile config by onLoadDatabase, so a value from setUserType lasts only until
     * the next load.
     */
    public static int getUserType() {
        return userType;
    }

    public static void setUserType(int userType) {
        App.userType = userType;
    }

    public static String getSellInType() {
        return sellInType;
    }

    public static void setSellInType(String sellInType) {
        App.sellInType = sellInType;
    }

    public static String getToType() {
        return toType;
    }

    public static void setToType(String toType) {
        App.toType = toType;
    }

    public static long getmLastClickTime() {
        return mLastClickTime;
    }

    public static void setmLastClickTime(long mLastClickTime) {
        App.mLastClickTime = mLastClickTime;
    }

    public static boolean isFilterProduct() {
        return filterProduct;
    }

    public static void setFilterProduct(boolean filterProduct) {
        App.filterProduct = filterProduct;
    }

    public static boolean isPcodeComodity() {
        return pcodeComodity;
    }

    public static void setPcodeComodity(boolean pcodeComodity) {
        App.pcodeComodity = pcodeComodity;
    }

    public static String getFilterBrand() {
        return filterBrand;
    }

    public static void setFilterBrand(String filterBrand) {
        App.filterBrand = filterBrand;
    }

    public static String getFilterFlavour() {
        return filterFlavour;
    }

    public static void setFilterFlavour(String filterFlavour) {
        App.filterFlavour = filterFlavour;
    }

    public static String getFilterSort() {
        return filterSort;
    }

    public static void setFilterSort(String filterSort) {
        App.filterSort = filterSort;
    }

    public static String getFilterKeyword() {
        return filterKeyword;
    }

    public static void setFilterKeyword(String filterKeyword) {
        App.filterKeyword = filterKeyword;
    }

    public static void setUsingDollar(boolean usingDollar) {
        App.usingDollar = usingDollar;
    }

    /**
     * Loaded on each onLoadDatabase; both deposit setters name their parameter amount, including
     * the one that stores the day rule.
     */
    public static double getDepositAmountRule() {
        return depositAmountRule;
    }

    public static void setDepositAmountRule(double amount) {
        App.depositAmountRule = amount;
    }

    public static int getDepositDayRule() {
        return depositDayRule;
    }

    public static void setDepositDayRule(int amount) {
        App.depositDayRule = amount;
    }

    /**
     * Never loaded from the database in this class; 0 until set.
     */
    public static int getKeychain() {
        return keychain;
    }

    public static void setKeychain(int keychain) {
        App.keychain = keychain;
    }

    public static boolean isUsingReasonNotBuyBrand() {
        return usingReasonNotBuyBrand;
    }

    public static void setUsingReasonNotBuyBrand(boolean usingReasonNotBuyBrand) {
        App.usingReasonNotBuyBrand = usingReasonNotBuyBrand;
    }

    public static boolean isUsingPopCustNotEC() {
        return usingPopCustNotEC;
    }

    public static void setUsingPopCustNotEC(boolean usingPopCustNotEC) {
        App.usingPopCustNotEC = usingPopCustNotEC;
    }

    /**
     * Holds a strong static reference to the fragment passed in, so that fragment stays reachable
     * until another fragment, or null, is set.
     */
    public static Fragment getFragment() {
        return fragment;
    }

    public static void setFragment(Fragment fragment) {
        App.fragment = fragment;
    }

    public static Price2RlsModel getPrice2RlsModel() {
        return price2RlsModel;
    }

    public static void setPrice2RlsModel(Price2RlsModel price2RlsModel) {
        App.price2RlsModel = price2RlsModel;
    }

    public static boolean isBonusSelected() {
        return bonusSelected;
    }

    public static void setBonusSelected(boolean bonusSelected) {
        App.bonusSelected = bonusSelected;
    }

    public static boolean isDepositDialogShow() {
        return depositDialogShow;
    }

    public static void setDepositDialogShow(boolean dialogShow) {
        App.depositDialogShow = dialogShow;
    }

    public static int getIndexPayment() {
        return indexPayment;
    }

    public static void setIndexPayment(int indexPayment) {
        App.indexPayment = indexPayment;
    }

    public static ArrayList<FPiutangModel> getfPiutangModels() {
        return fPiutangModels;
    }

    public static void setfPiutangModels(ArrayList<FPiutangModel> fPiutangModels) {
        App.fPiutangModels = fPiutangModels;
    }

    public static FPiutangModel getfPiutangModel() {
        return fPiutangModel;
    }

    public static void setfPiutangModel(FPiutangModel fPiutangModel) {
        App.fPiutangModel = fPiutangModel;
    }

    public static String getConsignmentType() {
        return consignmentType;
    }

    public static void setConsignmentType(String consignmentType) {
        App.consignmentType = consignmentType;
    }

    public static FCustmstPrcModel getfCustmstPrcModel() {
        return fCustmstPrcModel;
    }

    public static void setfCustmstPrcModel(FCustmstPrcModel fCustmstPrcModel) {
        App.fCustmstPrcModel = fCustmstPrcModel;
    }

    /**
     * Writes the same field as setzMasterModel, so getzMasterModel() returns a model stored
     * through either setter.
     */
    public static void setfPrlinTeamModel(ZMasterModel zPrlinTeamModel) {
        App.zMasterModel = zPrlinTeamModel;
    }

    public static ArrayList<FMenuModel> getfMenuModels() {
        return fMenuModels;
    }

    public static void setfMenuModels(ArrayList<FMenuModel> fMenuModels) {
        App.fMenuModels = fMenuModels;
    }

    public static boolean isOnCreateOrder() {
        return onCreateOrder;
    }

    public static void setOnCreateOrder(boolean onCreateOrder) {
        App.onCreateOrder = onCreateOrder;
    }

    /**
     * Loaded by onLoadDatabase from the customer-edit config. It is a separate field from
     * nowEditCustomer, which each load resets to false.
     */
    public static boolean isCustomerEdit() {
        return customerEdit;
    }

    public static void setCustomerEdit(boolean customerEdit) {
        App.customerEdit = customerEdit;
    }

    public static String getOrderdateToppingUp() {
        return orderdateToppingUp;
    }

    public static void setOrderdateToppingUp(String orderdateToppingUp) {
        App.orderdateToppingUp = orderdateToppingUp;
    }

    public static FUnloadingHModel getfUnladingHModel() {
        return fUnladingHModel;
    }

    public static void setfUnladingHModel(FUnloadingHModel unloadingHModel) {
        fUnladingHModel = unloadingHModel;
    }

    public static ArrayList<DnObject> getDnObjects() {
        return dnObjects;
    }

    public static void setDnObjects(ArrayList<DnObject> dnObjects) {
        App.dnObjects = dnObjects;
    }

    public static boolean isNooSurvey() {
        return nooSurvey;
    }

    public static void setNooSurvey(boolean nooSurvey) {
        App.nooSurvey = nooSurvey;
    }

    public static int getIndexSurvey() {
        return indexSurvey;
    }

    public static void setIndexSurvey(int indexSurvey) {
        App.indexSurvey = indexSurvey;
    }

    /**
     * Returns only the list; the comma-style string from getRelIdList is kept apart and is not
     * derived from it here.
     */
    public static ArrayList<String> getRelId() {
        return relId;
    }

    public static void setRelId(ArrayList<String> relId) {
        App.relId = relId;
    }

    public static String getRelIdList() {
        return relIdList;
    }

    /**
     * Stores into relIdList only; the relId list is left as it was.
     */
    public static void setRelIdList(String relId) {
        relIdList = relId;
    }

    public static SfaSurveyHModel getSfaSurveyHModel() {
        return sfaSurveyHModel;
    }

    public static void setSfaSurveyHModel(SfaSurveyHModel sfaSurveyHModel) {
        App.sfaSurveyHModel = sfaSurveyHModel;
    }

    public static SfaSurveyD1Model getSfaSurveyD1Model() {
        return sfaSurveyD1Model;
    }

    public static void setSfaSurveyD1Model(SfaSurveyD1Model sfaSurveyD1Model) {
        App.sfaSurveyD1Model = sfaSurveyD1Model;
    }

    public static ArrayList<SfaSurveyD1Model> getSfaSurveyD1Models() {
        return sfaSurveyD1Models;
    }

    public static void setSfaSurveyD1Models(ArrayList<SfaSurveyD1Model> sfaSurveyD1Models) {
        App.sfaSurveyD1Models = sfaSurveyD1Models;
    }

    /**
     * Loaded from mobile config by onLoadDatabase; a setter value holds until the next load.
     */
    public static boolean isUsingPaymentOthers() {
        return usingPaymentOthers;
    }

    public static void setUsingPaymentOthers(boolean usingPaymentOthers) {
        App.usingPaymentOthers = usingPaymentOthers;
    }

    public static FStockvanHModel getfStockvanHModel() {
        return fStockvanHModel;
    }

    public static void setfStockvanHModel(FStockvanHModel fStockvanHModel) {
        App.fStockvanHModel = fStockvanHModel;
    }

    public static FSfRequestModel getfSfRequestModel() {
        return fSfRequestModel;
    }

    public static void setfSfRequestModel(FSfRequestModel fSfRequestModel) {
        App.fSfRequestModel = fSfRequestModel;
    }

    public static String getGoogleadress() {
        return googleadress;
    }

    public static void setGoogleadress(String googleadress) {
        App.googleadress = googleadress;
    }

    public static boolean isEditSurveyNoo() {
        return editSurveyNoo;
    }

    public static void setEditSurveyNoo(boolean editSurveyNoo) {
        App.editSurveyNoo = editSurveyNoo;
    }

    public static boolean isSubBrandInformed() {
        return subBrandInformed;
    }

    public static void setSubBrandInformed(boolean subBrandInformed) {
        App.subBrandInformed = subBrandInformed;
    }

    public static FGiftProductHModel getfGiftProductHModel() {
        return fGiftProductHModel;
    }

    public static void setfGiftProductHModel(FGiftProductHModel fGiftProductHModel) {
        App.fGiftProductHModel = fGiftProductHModel;
    }

    public static FGiftProductDModel getfGiftProductDModel() {
        return fGiftProductDModel;
    }

    public static void setfGiftProductDModel(FGiftProductDModel fGiftProductDModel) {
        App.fGiftProductDModel = fGiftProductDModel;
    }

    public static FMenuModel getfMenuModel() {
        return fMenuModel;
    }

    public static void setfMenuModel(FMenuModel fMenuModel) {
        App.fMenuModel = fMenuModel;
    }

    public static FSellInHModel getfSellInHModel() {
        return fSellInHModel;
    }

    public static void setfSellInHModel(FSellInHModel fSellInHModel) {
        App.fSellInHModel = fSellInHModel;
    }

    public static FTukarProdukModel getfTukarProdukModel() {
        return fTukarProdukModel;
    }

    public static void setfTukarProdukModel(FTukarProdukModel fTukarProdukModel) {
        App.fTukarProdukModel = fTukarProdukModel;
    }

    public static ArrayList<DatabaseStructureObject> getDatabaseStructureObjects() {
        return databaseStructureObjects;
    }

    public static void setDatabaseStructureObjects(ArrayList<DatabaseStructureObject> databaseStructureObjects) {
        App.databaseStructureObjects = databaseStructureObjects;
    }

    /**
     * Loaded by onLoadDatabase together with routeSortBy; both revert to the config values on each
     * load.
     */
    public static boolean isRouteShowSequence() {
        return routeShowSequence;
    }

    public static void setRouteShowSequence(boolean routeShowSequence) {
        App.routeShowSequence = routeShowSequence;
    }

    public static String getRouteSortBy() {
        return routeSortBy;
    }

    public static void setRouteSortBy(String routeSortBy) {
        App.routeSortBy = routeSortBy;
    }

    public static String getFilterPrlin() {
        return filterPrlin;
    }

    public static void setFilterPrlin(String prlin) {
        App.filterPrlin = prlin;
    }

    public static String getSdIdSelectBonus() {
        return sdIdSelectBonus;
    }

    public static void setSdIdSelectBonus(String sdIdSelectBonus) {
        App.sdIdSelectBonus = sdIdSelectBonus;
    }

    public static String getPcodeBonusSelected() {
        return pcodeBonusSelected;
    }

    public static void setPcodeBonusSelected(String pcodeBonusSelected) {
        App.pcodeBonusSelected = pcodeBonusSelected;
    }

    public static SDealDetailObject getsDealDetailObject() {
        return sDealDetailObject;
    }

    public static void setsDealDetailObject(SDealDetailObject sDealDetailObject) {
        App.sDealDetailObject = sDealDetailObject;
    }

    public static ValidateSDealObject getValidateSDealObject() {
        return validateSDealObject;
    }

    public static void setValidateSDealObject(ValidateSDealObject validateSDealObject) {
        App.validateSDealObject = validateSDealObject;
    }

    public static ArrayList<ValidateSDealObject> getValidateSDealObjects() {
        return validateSDealObjects;
    }

    public static void setValidateSDealObjects(ArrayList<ValidateSDealObject> validateSDealObjects) {
        App.validateSDealObjects = validateSDealObjects;
    }

    /**
     * Returns the cached model without a query. It is null until getzMasterModel(String),
     * setzMasterModel or setfPrlinTeamModel has run.
     */
    public static ZMasterModel getzMasterModel() {
        return zMasterModel;
    }

    public static void setzMasterModel(ZMasterModel zMasterModel) {
        App.zMasterModel = zMasterModel;
    }

    /**
     * Returns the cached result of the last getzPerformanceModel query or setter call, without
     * querying again.
     */
    public static ZPerformanceModel getzPerformanceModel() {
        return zPerformanceModel;
    }

    public static void setzPerformanceModel(ZPerformanceModel zPerformanceModel) {
        App.zPerformanceModel = zPerformanceModel;
    }

    /**
     * Returns whatever setDatabase last stored; null until then.
     */
    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static void setDatabase(SQLiteDatabase database) {
        App.database = database;
    }

    public static boolean isInformExpDateWarehouse() {
        return informExpDateWarehouse;
    }

    public static void setInformExpDateWarehouse(boolean informExpDateWarehouse) {
        App.informExpDateWarehouse = informExpDateWarehouse;
    }

    /**
     * Returns whichever list was stored last by setCustomerSalesmans or setCustomerDistributors.
     */
    public static ArrayList<String> getCustomerSalesmans() {
        return customerSalesmans;
    }

    public static void setCustomerSalesmans(ArrayList<String> customerSalesmans) {
        App.customerSalesmans = customerSalesmans;
    }

    /**
     * Shares the customerSalesmans field, so it replaces any salesman list stored before.
     */
    public static void setCustomerDistributors(ArrayList<String> customerDistributors) {
        App.customerSalesmans = customerDistributors;
    }

    public static int getProductTOP() {
        return productTOP;
    }

    public static void setProductTOP(int productTOP) {
        App.productTOP = productTOP;
    }

    public static boolean isUsingSpecialPrice() {
        return UsingSpecialPrice;
    }

    public static void setUsingSpecialPrice(boolean usingSpecialPrice) {
        UsingSpecialPrice = usingSpecialPrice;
    }

    public static String getPopCust() {
        return popCust;
    }

    public static void setPopCust(String popCust) {
        App.popCust = popCust;
    }

    public static int getDayOfEskaKeep() {
        return dayOfEskaKeep;
    }

    public static void setDayOfEskaKeep(int dayOfEskaKeep) {
        App.dayOfEskaKeep = dayOfEskaKeep;
    }

    public static String getPhotoName() {
        return photoName;
    }

    public static void setPhotoName(String photoName) {
        App.photoName = photoName;
    }

    /**
     * onLoadDatabase resets this to "view". canvasview and cndnview receive no such reset and
     * start as null.
     */
    public static String getToview() {
        return toview;
    }

    public static void setToview(String toview) {
        App.toview = toview;
    }

    public static String getCanvasview() {
        return canvasview;
    }

    public static void setCanvasview(String canvasview) {
        App.canvasview = canvasview;
    }

    public static int getServerCheckTime() {
        return serverCheckTime;
    }

    public static void setServerCheckTime(int serverCheckTime) {
        App.serverCheckTime = serverCheckTime;
    }

    public static ArrayList<SfaShelvingDiscHModel> getSfaShelvingDiscHModels() {
        return sfaShelvingDiscHModels;
    }

    public static void setSfaShelvingDiscHModels(ArrayList<SfaShelvingDiscHModel> sfaShelvingDiscHModels) {
        App.sfaShelvingDiscHModels = sfaShelvingDiscHModels;
    }

    public static ArrayList<SfaShelvingDiscDModel> getSfaShelvingDiscDModels() {
        return sfaShelvingDiscDModels;
    }

    public static void setSfaShelvingDiscDModels(ArrayList<SfaShelvingDiscDModel> sfaShelvingDiscDModels) {
        App.sfaShelvingDiscDModels = sfaShelvingDiscDModels;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setClientId(String clientId) {
        App.clientId = clientId;
    }

    /**
     * Every setter from here to setNooMandatorySurvey targets a field that onLoadDatabase assigns,
     * so the stored value holds only until the next load. setUsingRebateOrder, further down, is
     * not in this group.
     */
    public static void setUsingPrcTable(boolean usingPrcTable) {
        App.usingPrcTable = usingPrcTable;
    }

    public static void setUsingCommodity(boolean usingCommodity) {
        App.usingCommodity = usingCommodity;
    }

    public static void setUsingDepositReconsile(boolean usingDepositReconsile) {
        App.usingDepositReconsile = usingDepositReconsile;
    }

    public static void setUsingInformCreditLimit(boolean usingInformCreditLimit) {
        App.usingInformCreditLimit = usingInformCreditLimit;
    }

    public static void setUsingInformSika(boolean usingInformSika) {
        App.usingInformSika = usingInformSika;
    }

    public static void setUsingInformSipa(boolean usingInformSipa) {
        App.usingInformSipa = usingInformSipa;
    }

    public static void setUsingInformSiup(boolean usingInformSiup) {
        App.usingInformSiup = usingInformSiup;
    }

    /**
     * A String, unlike the boolean using-flags around it; loaded in onLoadDatabase from
     * getPaidOff.
     */
    public static String getUsingPaidOff() {
        return usingPaidOff;
    }

    public static void setUsingPaidOff(String usingPaidOff) {
        App.usingPaidOff = usingPaidOff;
    }

    public static void setUsingPaymentCreditSignature(boolean usingPaymentCreditSignature) {
        App.usingPaymentCreditSignature = usingPaymentCreditSignature;
    }

    public static void setUsingPaymentCreditCapture(boolean usingPaymentCreditCapture) {
        App.usingPaymentCreditCapture = usingPaymentCreditCapture;
    }

    public static void setUsingPhotoOwnerOCR(boolean usingPhotoOwnerOCR) {
        App.usingPhotoOwnerOCR = usingPhotoOwnerOCR;
    }

    public static void setUsingNooTop(boolean usingNooTop) {
        App.usingNooTop = usingNooTop;
    }

    public static void setUsingToDiscAPI(boolean usingToDiscAPI) {
        App.usingToDiscAPI = usingToDiscAPI;
    }

    public static void setUsingToTarget(boolean usingToTarget) {
        App.usingToTarget = usingToTarget;
    }

    public static void setUsingCanvasDiscAPI(boolean usingCanvasDiscAPI) {
        App.usingCanvasDiscAPI = usingCanvasDiscAPI;
    }

    public static void setUsingToDiscFreight(boolean usingToDiscFreight) {
        App.usingToDiscFreight = usingToDiscFreight;
    }

    public static void setUsingSDeal(boolean usingSDeal) {
        App.usingSDeal = usingSDeal;
    }

    public static void setUsingXQtyConverter(boolean usingXQtyConverter) {
        App.usingXQtyConverter = usingXQtyConverter;
    }

    public static void setUsingDownloadPhoto(boolean usingDownloadPhoto) {
        App.usingDownloadPhoto = usingDownloadPhoto;
    }

    public static void setUsingCanvasCashOnly(boolean usingCanvasCashOnly) {
        App.usingCanvasCashOnly = usingCanvasCashOnly;
    }

    public static void setUsingFlagOrigin(boolean usingFlagOrigin) {
        App.usingFlagOrigin = usingFlagOrigin;
    }

    public static void setUsingMSSOutlet(boolean usingMSSOutlet) {
        App.usingMSSOutlet = usingMSSOutlet;
    }

    public static void setUsingQtyMainConverter(boolean usingQtyMainConverter) {
        App.usingQtyMainConverter = usingQtyMainConverter;
    }

    public static void setUsingFlagPlu(boolean usingFlagPlu) {
        App.usingFlagPlu = usingFlagPlu;
    }

    public static void setUsingSDealTop1(boolean usingSDealTop1) {
        App.usingSDealTop1 = usingSDealTop1;
    }

    public static void setUsingMarketSharePrice(boolean usingMarketSharePrice) {
        App.usingMarketSharePrice = usingMarketSharePrice;
    }

    /**
     * The next load replaces this with the result of the SLSTP and config check in
     * onOpeningHourValidate.
     */
    public static void setUsingOpeningHour(boolean usingOpeningHour) {
        App.usingOpeningHour = usingOpeningHour;
    }

    public static void setUsingSdealHidePhoto(boolean usingSdealHidePhoto) {
        App.usingSdealHidePhoto = usingSdealHidePhoto;
    }

    public static void setNooMandatorySurvey(int nooMandatorySurvey) {
        App.nooMandatorySurvey = nooMandatorySurvey;
    }

    /**
     * Recomputed on every onLoadDatabase from whether menu code M4 exists, and false before the
     * first load.
     */
    public static boolean isCanvasExist() {
        return canvasExist;
    }

    public static void setCanvasExist(boolean canvasExist) {
        App.canvasExist = canvasExist;
    }

    public static boolean isToExist() {
        return toExist;
    }

    public static void setToExist(boolean toExist) {
        App.toExist = toExist;
    }

    public static boolean isToFoodExist() {
        return toFoodExist;
    }

    public static void setToFoodExist(boolean toFoodExist) {
        App.toFoodExist = toFoodExist;
    }

    public static boolean isToFeedExist() {
        return toFeedExist;
    }

    public static void setToFeedExist(boolean toFeedExist) {
        App.toFeedExist = toFeedExist;
    }

    public static String getFlagstockout() {
        return flagstockout;
    }

    public static void setFlagstockout(String flagstockout) {
        App.flagstockout = flagstockout;
    }

    public static FToppingUpHModel getfToppingUpHModel() {
        return fToppingUpHModel;
    }

    public static void setfToppingUpHModel(FToppingUpHModel fToppingUpHModel) {
        App.fToppingUpHModel = fToppingUpHModel;
    }

    public static DeliverySFDetailObject getDeliverySFDetailObject() {
        return deliverySFDetailObject;
    }

    public static void setDeliverySFDetailObject(DeliverySFDetailObject deliverySFDetailObject) {
        App.deliverySFDetailObject = deliverySFDetailObject;
    }

    public static DeliveryDetailObject getDeliveryDetailObject() {
        return deliveryDetailObject;
    }

    public static void setDeliveryDetailObject(DeliveryDetailObject deliveryDetailObject) {
        App.deliveryDetailObject = deliveryDetailObject;
    }

    public static DeliveryObject getDeliveryObject() {
        return deliveryObject;
    }

    public static void setDeliveryObject(DeliveryObject deliveryObject) {
        App.deliveryObject = deliveryObject;
    }

    public static VendorListObject getVendorListObject() {
        return vendorListObject;
    }

    public static void setVendorListObject(VendorListObject vendorListObject) {
        App.vendorListObject = vendorListObject;
    }

    /**
     * Empty string, not null, until set.
     */
    public static String getDeliveryDate() {
        return deliveryDate;
    }

    public static void setDeliveryDate(String deliveryDate) {
        App.deliveryDate = deliveryDate;
    }

    /**
     * Starts at 0 and is not loaded from the database.
     */
    public static int getTotalProduct() {
        return TotalProduct;
    }

    public static void setTotalProduct(int totalProduct) {
        TotalProduct = totalProduct;
    }

    public static ARListObject getArListObject() {
        return arListObject;
    }

    public static void setArListObject(ARListObject arListObject) {
        App.arListObject = arListObject;
    }

    public static ArrayList<AvailibilityListObject> getAvailibilityListObjects() {
        return availibilityListObjects;
    }

    public static void setAvailibilityListObjects(ArrayList<AvailibilityListObject> availibilityListObjects) {
        App.availibilityListObjects = availibilityListObjects;
    }

    public static CanvasProdListObject getCanvasProdListObject() {
        return canvasProdListObject;
    }

    public static void setCanvasProdListObject(CanvasProdListObject canvasProdListObject) {
        App.canvasProdListObject = canvasProdListObject;
    }

    public static String getCndnview() {
        return cndnview;
    }

    public static void setCndnview(String cndnview) {
        App.cndnview = cndnview;
    }

    public static CompetitorProdListObject getCompetitorProdListObject() {
        return competitorProdListObject;
    }

    public static void setCompetitorProdListObject(CompetitorProdListObject competitorProdListObject) {
        App.competitorProdListObject = competitorProdListObject;
    }

    /**
     * Loaded from mobile config; 0 until onLoadDatabase runs.
     */
    public static int getCompressImageSize() {
        return compressImageSize;
    }

    public static void setCompressImageSize(int compressImageSize) {
        App.compressImageSize = compressImageSize;
    }

    /**
     * The only way the cached coordinate changes. Storing null or (0, 0) makes getCoordinate ask
     * the helper again on every call.
     */
    public static void setCoordinate(CoordinateHelper.Coordinate coordinate) {
        App.coordinate = coordinate;
    }

    /**
     * Replaces the lazily created helper. Passing null makes the next getCoordinateHelper call
     * create a new one.
     */
    public static void setCoordinateHelper(CoordinateHelper coordinateHelper) {
        App.coordinateHelper = coordinateHelper;
    }

    /**
     * Both delays stay 0 until their setters run; nothing in this class loads them.
     */
    public static int getDelayLong() {
        return delayLong;
    }

    public static void setDelayLong(int delayLong) {
        App.delayLong = delayLong;
    }

    public static int getDelayShort() {
        return delayShort;
    }

    public static void setDelayShort(int delayShort) {
        App.delayShort = delayShort;
    }

    public static String getDiscCode() {
        return discCode;
    }

    public static void setDiscCode(String discCode) {
        App.discCode = discCode;
    }

    public static ArrayList<DiscountFreightObject> getDiscountFreightObjects() {
        return discountFreightObjects;
    }

    public static void setDiscountFreightObjects(ArrayList<DiscountFreightObject> discountFreightObjects) {
        App.discountFreightObjects = discountFreightObjects;
    }

    public static ArrayList<DiscountFreightObject> getDiscountFreightTempObjects() {
        return discountFreightTempObjects;
    }

    public static void setDiscountFreightTempObjects(ArrayList<DiscountFreightObject> discountFreightTempObjects) {
        App.discountFreightTempObjects = discountFreightTempObjects;
    }

    public static ArrayList<DiscountHeaderDataDiskonListResponseJsonObject> getDiscountHeaderMBS() {
        return discountHeaderMBS;
    }

    public static void setDiscountHeaderMBS(ArrayList<DiscountHeaderDataDiskonListResponseJsonObject> discountHeaderMBS) {
        App.discountHeaderMBS = discountHeaderMBS;
    }

    public static DiscountHeaderDataDiskonListResponseJsonObject getDiscountMBS() {
        return discountMBS;
    }

    public static void setDiscountMBS(DiscountHeaderDataDiskonListResponseJsonObject discountMBS) {
        App.discountMBS = discountMBS;
    }

    public static DisplayDistPrlinProdListObject getDisplayDistPrlinProdListObject() {
        return displayDistPrlinProdListObject;
    }

    public static void setDisplayDistPrlinProdListObject(DisplayDistPrlinProdListObject displayDistPrlinProdListObject) {
        App.displayDistPrlinProdListObject = displayDistPrlinProdListObject;
    }

    public static DisplayPrlinProdListObject getDisplayPrlinProdListObject() {
        return displayPrlinProdListObject;
    }

    public static void setDisplayPrlinProdListObject(DisplayPrlinProdListObject displayPrlinProdListObject) {
        App.displayPrlinProdListObject = displayPrlinProdListObject;
    }

    /**
     * false until setEskaGuardActive runs; no load in this class sets it.
     */
    public static boolean isEskaGuardActive() {
        return eskaGuardActive;
    }

    public static void setEskaGuardActive(boolean eskaGuardActive) {
        App.eskaGuardActive = eskaGuardActive;
    }

    public static String getFlagRoute() {
        return flagRoute;
    }

    public static void setFlagRoute(String flagRoute) {
        App.flagRoute = flagRoute;
    }

    public static boolean isFragmentTransaction() {
        return fragmentTransaction;
    }

    public static void setFragmentTransaction(boolean fragmentTransaction) {
        App.fragmentTransaction = fragmentTransaction;
    }

    public static GiftProdListObject getGiftProdListObject() {
        return giftProdListObject;
    }

    public static void setGiftProdListObject(GiftProdListObject giftProdListObject) {
        App.giftProdListObject = giftProdListObject;
    }

    /**
     * Paired with setGuardDeveloperOption near the folder accessors; false until that setter runs.
     */
    public static boolean isGuardDeveloperOption() {
        return guardDeveloperOption;
    }

    public static boolean isGuardGPS() {
        return guardGPS;
    }

    public static void setGuardGPS(boolean guardGPS) {
        App.guardGPS = guardGPS;
    }

    public static boolean isGuardMockLocation() {
        return guardMockLocation;
    }

    public static void setGuardMockLocation(boolean guardMockLocation) {
        App.guardMockLocation = guardMockLocation;
    }

    public static boolean isGuardTimeZone() {
        return guardTimeZone;
    }

    public static void setGuardTimeZone(boolean guardTimeZone) {
        App.guardTimeZone = guardTimeZone;
    }

    /**
     * Returns the live map, so changes made through it are seen by every later caller until
     * onLoadDatabase builds a new one. It is null before the first load.
     */
    public static HashMap<String, MFormConfigModel> getHashMap() {
        return hashMap;
    }

    public static void setHashMap(HashMap<String, MFormConfigModel> hashMap) {
        App.hashMap = hashMap;
    }

    public static HashMap<String, MFormConfigModel> getHashMapCompetitor() {
        return hashMapCompetitor;
    }

    public static void setHashMapCompetitor(HashMap<String, MFormConfigModel> hashMapCompetitor) {
        App.hashMapCompetitor = hashMapCompetitor;
    }

    /**
     * Starts as "next".
     */
    public static String getMenuButton() {
        return menuButton;
    }

    public static void setMenuButton(String menuButton) {
        App.menuButton = menuButton;
    }

    public static String getMenuCode() {
        return menuCode;
    }

    public static void setMenuCode(String menuCode) {
        App.menuCode = menuCode;
    }

    public static int getNooMandatorySurvey() {
        return nooMandatorySurvey;
    }

    /**
     * onLoadDatabase resets this to false on each load.
     */
    public static boolean isNowEditCustomer() {
        return nowEditCustomer;
    }

    public static void setNowEditCustomer(boolean nowEditCustomer) {
        App.nowEditCustomer = nowEditCustomer;
    }

    public static OutletStockProdListObject getOutletStockProdListObject() {
        return outletStockProdListObject;
    }

    public static void setOutletStockProdListObject(OutletStockProdListObject outletStockProdListObject) {
        App.outletStockProdListObject = outletStockProdListObject;
    }

    public static PopListObject getPopListObject() {
        return popListObject;
    }

    public static void setPopListObject(PopListObject popListObject) {
        App.popListObject = popListObject;
    }

    public static ProductObject getProductObject() {
        return productObject;
    }

    public static void setProductObject(ProductObject productObject) {
        App.productObject = productObject;
    }

    /**
     * Passing null makes the next getProductStatusHelper call create a new helper.
     */
    public static void setProductStatusHelper(ProductStatusHelper productStatusHelper) {
        App.productStatusHelper = productStatusHelper;
    }

    public static int getRadiusTrx() {
        return radiusTrx;
    }

    public static void setRadiusTrx(int radiusTrx) {
        App.radiusTrx = radiusTrx;
    }

    public static RequestStockvanProdListObject getRequestStockvanProdListObject() {
        return requestStockvanProdListObject;
    }

    public static void setRequestStockvanProdListObject(RequestStockvanProdListObject requestStockvanProdListObject) {
        App.requestStockvanProdListObject = requestStockvanProdListObject;
    }

    public static ReturnProdListObject getReturnProdListObject() {
        return returnProdListObject;
    }

    public static void setReturnProdListObject(ReturnProdListObject returnProdListObject) {
        App.returnProdListObject = returnProdListObject;
    }

    /**
     * The only writer of rootDbFolder after the class loads; onInstance does not touch it.
     */
    public static void setRootDbFolder(String rootDbFolder) {
        App.rootDbFolder = rootDbFolder;
    }

    public static String getSalesFacilityForm() {
        return SalesFacilityForm;
    }

    public static void setSalesFacilityForm(String salesFacilityForm) {
        SalesFacilityForm = salesFacilityForm;
    }

    public static SampleProdListObject getSampleProdListObject() {
        return sampleProdListObject;
    }

    public static void setSampleProdListObject(SampleProdListObject sampleProdListObject) {
        App.sampleProdListObject = sampleProdListObject;
    }

    public static SellingInProdListObject getSellingInProdListObject() {
        return sellingInProdListObject;
    }

    public static void setSellingInProdListObject(SellingInProdListObject sellingInProdListObject) {
        App.sellingInProdListObject = sellingInProdListObject;
    }

    public static SellingOutProdListObject getSellingOutProdListObject() {
        return sellingOutProdListObject;
    }

    public static void setSellingOutProdListObject(SellingOutProdListObject sellingOutProdListObject) {
        App.sellingOutProdListObject = sellingOutProdListObject;
    }

    public static ArrayList<SfaShelvingQtyDiscDModel> getSfaShelvingQtyDiscDModels() {
        return sfaShelvingQtyDiscDModels;
    }

    public static void setSfaShelvingQtyDiscDModels(ArrayList<SfaShelvingQtyDiscDModel> sfaShelvingQtyDiscDModels) {
        App.sfaShelvingQtyDiscDModels = sfaShelvingQtyDiscDModels;
    }

    public static ArrayList<SfaShelvingQtyDiscHModel> getSfaShelvingQtyDiscHModels() {
        return sfaShelvingQtyDiscHModels;
    }

    public static void setSfaShelvingQtyDiscHModels(ArrayList<SfaShelvingQtyDiscHModel> sfaShelvingQtyDiscHModels) {
        App.sfaShelvingQtyDiscHModels = sfaShelvingQtyDiscHModels;
    }

    public static ShelvingQtyProdListObject getShelvingQtyProdListObject() {
        return shelvingQtyProdListObject;
    }

    public static void setShelvingQtyProdListObject(ShelvingQtyProdListObject shelvingQtyProdListObject) {
        App.shelvingQtyProdListObject = shelvingQtyProdListObject;
    }

    public static StockOnHandProdListObject getStockOnHandProdListObject() {
        return stockOnHandProdListObject;
    }

    public static void setStockOnHandProdListObject(StockOnHandProdListObject stockOnHandProdListObject) {
        App.stockOnHandProdListObject = stockOnHandProdListObject;
    }

    public static SurveyAdvAttrObject getSurveyAdvAttrObject() {
        return surveyAdvAttrObject;
    }

    public static void setSurveyAdvAttrObject(SurveyAdvAttrObject surveyAdvAttrObject) {
        App.surveyAdvAttrObject = surveyAdvAttrObject;
    }

    public static SwapProdListObject getSwapProdListObject() {
        return swapProdListObject;
    }

    public static void setSwapProdListObject(SwapProdListObject swapProdListObject) {
        App.swapProdListObject = swapProdListObject;
    }

    public static SwapToProdListObject getSwapToProdListObject() {
        return swapToProdListObject;
    }

    public static void setSwapToProdListObject(SwapToProdListObject swapToProdListObject) {
        App.swapToProdListObject = swapToProdListObject;
    }

    public static TakingOrderProdListObject getTakingOrderProdListObject() {
        return takingOrderProdListObject;
    }

    public static void setTakingOrderProdListObject(TakingOrderProdListObject takingOrderProdListObject) {
        App.takingOrderProdListObject = takingOrderProdListObject;
    }

    public static ArrayList<TakingOrderProdListObject> getTakingOrderProdListObjects() {
        return takingOrderProdListObjects;
    }

    public static void setTakingOrderProdListObjects(ArrayList<TakingOrderProdListObject> takingOrderProdListObjects) {
        App.takingOrderProdListObjects = takingOrderProdListObjects;
    }

    public static ToppingUpProdListObject getToppingUpProdListObject() {
        return toppingUpProdListObject;
    }

    public static void setToppingUpProdListObject(ToppingUpProdListObject toppingUpProdListObject) {
        App.toppingUpProdListObject = toppingUpProdListObject;
    }

    /**
     * An int loaded from mobile config alongside radiusTrx, both refreshed on each onLoadDatabase.
     */
    public static int getUseRadiusTrx() {
        return useRadiusTrx;
    }

    public static void setUseRadiusTrx(int useRadiusTrx) {
        App.useRadiusTrx = useRadiusTrx;
    }

    /**
     * The using-flag getters from here down return the value last assigned by onLoadDatabase or by
     * a setter, and false before either.
     */
    public static boolean isUsingCanvasCashOnly() {
        return usingCanvasCashOnly;
    }

    public static boolean isUsingCanvasDiscAPI() {
        return usingCanvasDiscAPI;
    }

    public static boolean isUsingCommodity() {
        return usingCommodity;
    }

    public static boolean isUsingDepositReconsile() {
        return usingDepositReconsile;
    }

    public static boolean isUsingDownloadPhoto() {
        return usingDownloadPhoto;
    }

    public static boolean isUsingFlagOrigin() {
        return usingFlagOrigin;
    }

    public static boolean isUsingFlagPlu() {
        return usingFlagPlu;
    }

    public static boolean isUsingInformCreditLimit() {
        return usingInformCreditLimit;
    }

    public static boolean isUsingInformSika() {
        return usingInformSika;
    }

    public static boolean isUsingInformSipa() {
        return usingInformSipa;
    }

    public static boolean isUsingInformSiup() {
        return usingInformSiup;
    }

    public static boolean isUsingMSSOutlet() {
        return usingMSSOutlet;
    }

    public static boolean isUsingMarketSharePrice() {
        return usingMarketSharePrice;
    }

    public static boolean isUsingNooTop() {
        return usingNooTop;
    }

    public static boolean isUsingOpeningHour() {
        return usingOpeningHour;
    }

    public static boolean isUsingPaymentCreditCapture() {
        return usingPaymentCreditCapture;
    }

    public static boolean isUsingPaymentCreditSignature() {
        return usingPaymentCreditSignature;
    }

    public static boolean isUsingPhotoOwnerOCR() {
        return usingPhotoOwnerOCR;
    }

    public static boolean isUsingPrcTable() {
        return usingPrcTable;
    }

    public static boolean isUsingQtyMainConverter() {
        return usingQtyMainConverter;
    }

    /**
     * Unlike the using-flags around it, this one is never loaded by onLoadDatabase, so a value set
     * here lasts for the rest of the process.
     */
    public static void setUsingRebateOrder(boolean usingRebateOrder) {
        App.usingRebateOrder = usingRebateOrder;
    }

    public static boolean isUsingSDeal() {
        return usingSDeal;
    }

    public static boolean isUsingSDealTop1() {
        return usingSDealTop1;
    }

    public static boolean isUsingSdealHidePhoto() {
        return usingSdealHidePhoto;
    }

    public static boolean isUsingToDiscAPI() {
        return usingToDiscAPI;
    }

    public static boolean isUsingToDiscFreight() {
        return usingToDiscFreight;
    }

    public static boolean isUsingToTarget() {
        return usingToTarget;
    }

    public static boolean isUsingXQtyConverter() {
        return usingXQtyConverter;
    }

    /**
     * The model accessors from here to the end only store and return references. None creates a
     * default, so each getter returns null until its setter runs, unlike getfCustmstModel.
     */
    public static FCustcard1Model getfCustcard1Model() {
        return fCustcard1Model;
    }

    public static void setfCustcard1Model(FCustcard1Model fCustcard1Model) {
        App.fCustcard1Model = fCustcard1Model;
    }

    public static FCustcardModel getfCustcardModel() {
        return fCustcardModel;
    }

    public static void setfCustcardModel(FCustcardModel fCustcardModel) {
        App.fCustcardModel = fCustcardModel;
    }

    /**
     * Paired with the lazy getter near the top: storing null here makes the next getfCustmstModel
     * create a new empty model.
     */
    public static void setfCustmstModel(FCustmstModel fCustmstModel) {
        App.fCustmstModel = fCustmstModel;
    }

    public static void setfCustmstOldModel(FCustmstModel fCustmstOldModel) {
        App.fCustmstOldModel = fCustmstOldModel;
    }

    public static FDisplayPrlinModel getfDisplayPrlinModel() {
        return fDisplayPrlinModel;
    }

    public static void setfDisplayPrlinModel(FDisplayPrlinModel fDisplayPrlinModel) {
        App.fDisplayPrlinModel = fDisplayPrlinModel;
    }

    public static FDistribusiPrlinModel getfDistribusiPrlinModel() {
        return fDistribusiPrlinModel;
    }

    public static void setfDistribusiPrlinModel(FDistribusiPrlinModel fDistribusiPrlinModel) {
        App.fDistribusiPrlinModel = fDistribusiPrlinModel;
    }

    public static FJualHModel getfJualHModel() {
        return fJualHModel;
    }

    public static void setfJualHModel(FJualHModel fJualHModel) {
        App.fJualHModel = fJualHModel;
    }

    public static FMasterModel getfMasterModel() {
        return fMasterModel;
    }

    public static void setfMasterModel(FMasterModel fMasterModel) {
        App.fMasterModel = fMasterModel;
    }

    public static FMasterPopulasiModel getfMasterPopulasiModel() {
        return fMasterPopulasiModel;
    }

    public static void setfMasterPopulasiModel(FMasterPopulasiModel fMasterPopulasiModel) {
        App.fMasterPopulasiModel = fMasterPopulasiModel;
    }

    public static FOrderHModel getfOrderHModel() {
        return fOrderHModel;
    }

    public static void setfOrderHModel(FOrderHModel fOrderHModel) {
        App.fOrderHModel = fOrderHModel;
    }

    public static FProjectHisModel getfProjectHisModel() {
        return fProjectHisModel;
    }

    public static void setfProjectHisModel(FProjectHisModel fProjectHisModel) {
        App.fProjectHisModel = fProjectHisModel;
    }

    public static FProjectModel getfProjectModel() {
        return fProjectModel;
    }

    public static void setfProjectModel(FProjectModel fProjectModel) {
        App.fProjectModel = fProjectModel;
    }

    public static FReturDModel getfReturDModel() {
        return fReturDModel;
    }

    public static void setfReturDModel(FReturDModel fReturDModel) {
        App.fReturDModel = fReturDModel;
    }

    public static FReturHModel getfReturHModel() {
        return fReturHModel;
    }

    public static void setfReturHModel(FReturHModel fReturHModel) {
        App.fReturHModel = fReturHModel;
    }

    public static FSalesFacilityModel getfSalesFacilityModel() {
        return fSalesFacilityModel;
    }

    public static void setfSalesFacilityModel(FSalesFacilityModel fSalesFacilityModel) {
        App.fSalesFacilityModel = fSalesFacilityModel;
    }

    public static FSalesmanTrxModel getfSalesmanTrxModel() {
        return fSalesmanTrxModel;
    }

    public static void setfSalesmanTrxModel(FSalesmanTrxModel fSalesmanTrxModel) {
        App.fSalesmanTrxModel = fSalesmanTrxModel;
    }

    public static FSampleProductDModel getfSampleProductDModel() {
        return fSampleProductDModel;
    }

    public static void setfSampleProductDModel(FSampleProductDModel fSampleProductDModel) {
        App.fSampleProductDModel = fSampleProductDModel;
    }

    public static FSampleProductHModel getfSampleProductHModel() {
        return fSampleProductHModel;
    }

    public static void setfSampleProductHModel(FSampleProductHModel fSampleProductHModel) {
        App.fSampleProductHModel = fSampleProductHModel;
    }

    public static FSellOutHModel getfSellOutHModel() {
        return fSellOutHModel;
    }

    public static void setfSellOutHModel(FSellOutHModel fSellOutHModel) {
        App.fSellOutHModel = fSellOutHModel;
    }

    public static FShelfingHModel getfShelfingHModel() {
        return fShelfingHModel;
    }

    public static void setfShelfingHModel(FShelfingHModel fShelfingHModel) {
        App.fShelfingHModel = fShelfingHModel;
    }

    public static FShelvingQtyDModel getfShelvingQtyDModel() {
        return fShelvingQtyDModel;
    }

    public static void setfShelvingQtyDModel(FShelvingQtyDModel fShelvingQtyDModel) {
        App.fShelvingQtyDModel = fShelvingQtyDModel;
    }

    public static FShelvingQtyHModel getfShelvingQtyHModel() {
        return fShelvingQtyHModel;
    }

    public static void setfShelvingQtyHModel(FShelvingQtyHModel fShelvingQtyHModel) {
        App.fShelvingQtyHModel = fShelvingQtyHModel;
    }

    public static FShopperModel getfShopperModel() {
        return fShopperModel;
    }

    public static void setfShopperModel(FShopperModel fShopperModel) {
        App.fShopperModel = fShopperModel;
    }

    public static FStockKonsinyasiModel getfStockKonsinyasiModel() {
        return fStockKonsinyasiModel;
    }

    public static void setfStockKonsinyasiModel(FStockKonsinyasiModel fStockKonsinyasiModel) {
        App.fStockKonsinyasiModel = fStockKonsinyasiModel;
    }

    public static FSwapDModel getfSwapDModel() {
        return fSwapDModel;
    }

    public static void setfSwapDModel(FSwapDModel fSwapDModel) {
        App.fSwapDModel = fSwapDModel;
    }

    /**
     * The swap header and swap detail models are separate fields; setting one leaves the other as
     * it was.
     */
    public static FSwapHModel getfSwapHModel() {
        return fSwapHModel;
    }

    public static void setfSwapHModel(FSwapHModel fSwapHModel) {
        App.fSwapHModel = fSwapHModel;
    }


}
