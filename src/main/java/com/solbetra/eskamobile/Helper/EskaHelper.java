/*
 * Builds the salesman's day text file and keeps the phone's logs and reports. createTextfullday
 * reads every day table through its DAO, turns each list into a block with the matching Txt
 * converter in a fixed sequence, and writes the joined text to the tmp folder. createBackupText
 * and insertBackuptxt rebuild that file from stored data, and OnCreateTextfullday runs the write
 * off the UI thread. The GPS log, the feature and app reports and the next-day switch all read
 * App's cached FParamModel, so that cache must hold the current parameters first. generateKey and
 * generateCode make the six-digit key and its code.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.AlertDTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.AlertHTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.AppMonitorDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAbsentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAgendaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAktkomptDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReasonDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBiayaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheckDisplayDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCompetitiveTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCostAdditionalDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstNewBranchMaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCusttvDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliveryPlanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1HistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHHistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKompAvDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FLostTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FLttkkDTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FLttkkHTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMapQRTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterPopulasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterTempDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstGiftOutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPckompetitorDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFeedDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFoodDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FProjectDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FQROthersTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonLostTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonQRTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturPhotoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteNotVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSegmentTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FServiceTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingRegistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutGenDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutSOHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTukarProdukDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnitDTDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnitOTDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnitSPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitNoteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FaxAttachDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FeatureMonitorDAOImpl;
import com.solbetra.eskamobile.DAOImpl.PerfectStoreDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptAppMonitorDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptFeatureMonitorDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdNotecBrandDaoImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdNotecSFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnADAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingDiscDDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.AppMonitorModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.FeatureMonitorModel;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.Model.RptAppMonitorModel;
import com.solbetra.eskamobile.Model.RptFeatureMonitorModel;
import com.solbetra.eskamobile.Txt.AlertDTrxTxt;
import com.solbetra.eskamobile.Txt.AlertHTrxTxt;
import com.solbetra.eskamobile.Txt.FAbsentTxt;
import com.solbetra.eskamobile.Txt.FAgendaTxt;
import com.solbetra.eskamobile.Txt.FAktkomptTxt;
import com.solbetra.eskamobile.Txt.FArCndnTxt;
import com.solbetra.eskamobile.Txt.FArOthersTxt;
import com.solbetra.eskamobile.Txt.FArReasonTxt;
import com.solbetra.eskamobile.Txt.FArReturTxt;
import com.solbetra.eskamobile.Txt.FArTxt;
import com.solbetra.eskamobile.Txt.FAxattachTxt;
import com.solbetra.eskamobile.Txt.FBiayaTxt;
import com.solbetra.eskamobile.Txt.FCheckDisplayTxt;
import com.solbetra.eskamobile.Txt.FCheqTxt;
import com.solbetra.eskamobile.Txt.FCompetitiveTxt;
import com.solbetra.eskamobile.Txt.FCostAdditionalTxt;
import com.solbetra.eskamobile.Txt.FCustcard1Txt;
import com.solbetra.eskamobile.Txt.FCustcardTxt;
import com.solbetra.eskamobile.Txt.FCustmstNewBranchMaTxt;
import com.solbetra.eskamobile.Txt.FCustmstTxt;
import com.solbetra.eskamobile.Txt.FCusttvTxt;
import com.solbetra.eskamobile.Txt.FDeliverD2Txt;
import com.solbetra.eskamobile.Txt.FDeliveryPlanTxt;
import com.solbetra.eskamobile.Txt.FDisplayPrlinD1Txt;
import com.solbetra.eskamobile.Txt.FDisplayPrlinTxt;
import com.solbetra.eskamobile.Txt.FDisplayTxt;
import com.solbetra.eskamobile.Txt.FDistribusiPrlinD1Txt;
import com.solbetra.eskamobile.Txt.FDistribusiPrlinTxt;
import com.solbetra.eskamobile.Txt.FDoiSaleoutTxt;
import com.solbetra.eskamobile.Txt.FDoiTxt;
import com.solbetra.eskamobile.Txt.FGiftOutsideDTxt;
import com.solbetra.eskamobile.Txt.FGiftOutsideHTxt;
import com.solbetra.eskamobile.Txt.FGiftProductDTxt;
import com.solbetra.eskamobile.Txt.FGiftProductHTxt;
import com.solbetra.eskamobile.Txt.FGiroTxt;
import com.solbetra.eskamobile.Txt.FJualD1HistTxt;
import com.solbetra.eskamobile.Txt.FJualD1SuggestTxt;
import com.solbetra.eskamobile.Txt.FJualD1Txt;
import com.solbetra.eskamobile.Txt.FJualHHistTxt;
import com.solbetra.eskamobile.Txt.FJualHSuggestTxt;
import com.solbetra.eskamobile.Txt.FJualHTxt;
import com.solbetra.eskamobile.Txt.FKompAvTxt;
import com.solbetra.eskamobile.Txt.FLostTrxTxt;
import com.solbetra.eskamobile.Txt.FLttkkDTrxTxt;
import com.solbetra.eskamobile.Txt.FLttkkHTrxTxt;
import com.solbetra.eskamobile.Txt.FMapQRTrxTxt;
import com.solbetra.eskamobile.Txt.FMasterTempTxt;
import com.solbetra.eskamobile.Txt.FMstGiftOutTxt;
import com.solbetra.eskamobile.Txt.FOrderD1SuggestTxt;
import com.solbetra.eskamobile.Txt.FOrderD1Txt;
import com.solbetra.eskamobile.Txt.FOrderFreightTxt;
import com.solbetra.eskamobile.Txt.FOrderHSuggestTxt;
import com.solbetra.eskamobile.Txt.FOrderHTxt;
import com.solbetra.eskamobile.Txt.FPckompetitorTxt;
import com.solbetra.eskamobile.Txt.FPiutangBackTxt;
import com.solbetra.eskamobile.Txt.FPiutangVerTxt;
import com.solbetra.eskamobile.Txt.FPopulasiTrxTxt;
import com.solbetra.eskamobile.Txt.FPriceHistFeedTxt;
import com.solbetra.eskamobile.Txt.FPriceHistFoodTxt;
import com.solbetra.eskamobile.Txt.FPriceProdKompDTxt;
import com.solbetra.eskamobile.Txt.FPriceProdKompHTxt;
import com.solbetra.eskamobile.Txt.FProjectTxt;
import com.solbetra.eskamobile.Txt.FQROthersTrxTxt;
import com.solbetra.eskamobile.Txt.FReasonLostTrxTxt;
import com.solbetra.eskamobile.Txt.FReasonQRTrxTxt;
import com.solbetra.eskamobile.Txt.FReasonTrxTxt;
import com.solbetra.eskamobile.Txt.FReturDTxt;
import com.solbetra.eskamobile.Txt.FReturHTxt;
import com.solbetra.eskamobile.Txt.FReturPhotoTxt;
import com.solbetra.eskamobile.Txt.FSalesFacilityTxt;
import com.solbetra.eskamobile.Txt.FSalesmanTrxTxt;
import com.solbetra.eskamobile.Txt.FSampleProductDTxt;
import com.solbetra.eskamobile.Txt.FSampleProductHTxt;
import com.solbetra.eskamobile.Txt.FSegmentTrxTxt;
import com.solbetra.eskamobile.Txt.FSellInDTxt;
import com.solbetra.eskamobile.Txt.FSellInHTxt;
import com.solbetra.eskamobile.Txt.FSellOutDTxt;
import com.solbetra.eskamobile.Txt.FSellOutHTxt;
import com.solbetra.eskamobile.Txt.FServiceTrxTxt;
import com.solbetra.eskamobile.Txt.FShelfingDTxt;
import com.solbetra.eskamobile.Txt.FShelfingHTxt;
import com.solbetra.eskamobile.Txt.FShelfingRegistTxt;
import com.solbetra.eskamobile.Txt.FShelvingQtyDTxt;
import com.solbetra.eskamobile.Txt.FShelvingQtyHTxt;
import com.solbetra.eskamobile.Txt.FShippingTypeTrxTxt;
import com.solbetra.eskamobile.Txt.FStockKonsinyasiTrxTxt;
import com.solbetra.eskamobile.Txt.FStockvanDTxt;
import com.solbetra.eskamobile.Txt.FStockvanHTxt;
import com.solbetra.eskamobile.Txt.FStokoutGenTxt;
import com.solbetra.eskamobile.Txt.FStokoutSOHTxt;
import com.solbetra.eskamobile.Txt.FStokoutTxt;
import com.solbetra.eskamobile.Txt.FSwapDTxt;
import com.solbetra.eskamobile.Txt.FSwapHTxt;
import com.solbetra.eskamobile.Txt.FToppingUpDTxt;
import com.solbetra.eskamobile.Txt.FToppingUpHTxt;
import com.solbetra.eskamobile.Txt.FTransBankTxt;
import com.solbetra.eskamobile.Txt.FTransTxt;
import com.solbetra.eskamobile.Txt.FTukarProdukTxt;
import com.solbetra.eskamobile.Txt.FUnitDtTxt;
import com.solbetra.eskamobile.Txt.FUnitOtTxt;
import com.solbetra.eskamobile.Txt.FUnitSPTxt;
import com.solbetra.eskamobile.Txt.FUnloadingDTxt;
import com.solbetra.eskamobile.Txt.FUnloadingHTxt;
import com.solbetra.eskamobile.Txt.FVisibilityPopTxt;
import com.solbetra.eskamobile.Txt.FVisitNoteTxt;
import com.solbetra.eskamobile.Txt.FVisitTxt;
import com.solbetra.eskamobile.Txt.FruteNotVisitTxt;
import com.solbetra.eskamobile.Txt.FsfRequestTxt;
import com.solbetra.eskamobile.Txt.PerfectStoreTxt;
import com.solbetra.eskamobile.Txt.RptAppMonitorTxt;
import com.solbetra.eskamobile.Txt.RptFeatureMonitorTxt;
import com.solbetra.eskamobile.Txt.RptProdNotecBrandTxt;
import com.solbetra.eskamobile.Txt.RptProdNotecSFTxt;
import com.solbetra.eskamobile.Txt.RptProdSeasonHTxt;
import com.solbetra.eskamobile.Txt.RptProdSeasonRTxt;
import com.solbetra.eskamobile.Txt.RptSfaSurveyD1Txt;
import com.solbetra.eskamobile.Txt.RptSfaSurveyHTxt;
import com.solbetra.eskamobile.Txt.RptSfaSurveySFTxt;
import com.solbetra.eskamobile.Txt.RptVisitAnATxt;
import com.solbetra.eskamobile.Txt.RptVisitAnDTxt;
import com.solbetra.eskamobile.Txt.RptVisitAnHTxt;
import com.solbetra.eskamobile.Txt.RptVisitAnRTxt;
import com.solbetra.eskamobile.Txt.SfaFJualDiscBTxt;
import com.solbetra.eskamobile.Txt.SfaFJualDiscDTxt;
import com.solbetra.eskamobile.Txt.SfaFJualDiscHTxt;
import com.solbetra.eskamobile.Txt.SfaFOrderDiscBTxt;
import com.solbetra.eskamobile.Txt.SfaFOrderDiscDTxt;
import com.solbetra.eskamobile.Txt.SfaFOrderDiscHTxt;
import com.solbetra.eskamobile.Txt.SfaShelvingDiscDTxt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

/**
 * The app's own jobs around the day's data: the folders, the day's text file of records (written
 * through the Txt converters for the fullday upload and as the running text backup), the GPS,
 * app and feature logs, the next day and the key of the key gate.
 */
public class EskaHelper {

    /**
     * One generator shared by every generateKey call. SecureRandom seeds itself, so it needs no
     * setup before first use.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * Creates the app's folders under the root folder.
     */
    public static void onCreateFolder(Context context) {
        // All fourteen paths come from App. mkdirs builds any missing parents, so listing the root
        // first only affects which failure, if any, is logged first.
        String[] folders = {App.getRootFolder(), App.getAudioFolder(), App.getBackupFolder(), App.getDbFolder(),
                App.getImageFolder(), App.getConfigFolder(), App.getLogsFolder(), App.getMediaFolder(),
                App.getSendFolder(), App.getTmpFolder(), App.getVideoFolder(), App.getPdfFolder(),
                App.getSystemFolder(), App.getSystemLogFolder()};
        for (String folder : folders) {
            File file = new File(folder);
            // exists is tested first because mkdirs returns false for a folder already there. Only
            // a folder that is still absent after the attempt is logged, and the loop goes on to
            // the rest.
            if (!file.exists() && !file.mkdirs()) {
                LogHelper.e("onCreateFolder", "can't create " + folder);
            }
        }
    }

    /**
     * Writes the day's records to the tmp folder as DISTID_SLSNO_TRANSDATE.txt (the date without
     * dashes), the file that the fullday zips and uploads. fVisitModel is the visit as it stands at
     * the close (with TMBCK), which may not be stored yet.
     */
    public static boolean createTextfullday(Context context, FVisitModel fVisitModel) {
        // The cached parameters name the file. After TRANSDATE changes, the cache must be
        // refreshed before this runs, as createBackupText and onNextDay do.
        FParamModel param = App.getfParamModel();
        // The name is DISTID, SLSNO and TRANSDATE joined by underscores, with the date's dashes
        // removed and the result trimmed. For example, DISTID D01 and SLSNO 07 give D01_07_
        // followed by the date digits and .txt. One day always maps to one name, so each run
        // replaces that day's file.
        String fileName = param.getDISTID() + "_" + param.getSLSNO() + "_" + param.getTRANSDATE().replace("-", "").trim() + ".txt";
        File folder = new File(App.getTmpFolder());
        // The tmp folder may be missing if onCreateFolder has not run. The mkdirs result is not
        // checked; a failure appears as an exception when the stream opens and ends in false.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // FileOutputStream is opened without append, so each call replaces the whole file rather
        // than adding to it. The writer encodes UTF-8, and try-with-resources closes it on success
        // and on failure.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, fileName)), StandardCharsets.UTF_8)) {
            // The text of every table is built in memory as one string and written in a single
            // call.
            writer.write(dayRecords(context, fVisitModel));
            return true;
        } catch (Exception e) {
            // Any exception is logged and returned as false, whether it comes from the file or
            // from a DAO or converter inside dayRecords; nothing is rethrown.
            LogHelper.e("createTextfullday", e.toString());
            return false;
        }
    }

    /**
     * Rewrites the day's text file from the stored records (run after each save, so the file of a
     * day closed without upload is ready to zip).
     */
    public static void createBackupText(Context context) {
        // The parameters are reloaded from the database into App first. This makes the file name
        // follow the stored TRANSDATE rather than a cache that may be stale.
        App.setfParamModel(new FParamDAOImpl(context).read());
        // The visit passed here is the stored one, read through FVisitDAOImpl. At a close the
        // caller passes the visit it still holds instead.
        createTextfullday(context, new FVisitDAOImpl(context).read());
    }

    /**
     * After a migration the database may be a new or restored one: the day's text file is written
     * again from it.
     */
    public static void insertBackuptxt(Context context) {
        // This does the same work as createBackupText, including the parameter reload, so the
        // rebuilt file is named after the day held in the migrated database.
        createBackupText(context);
    }

    /**
     * One block per record type, in the order of their tags.
     */
    private static String dayRecords(Context context, FVisitModel fVisitModel) {
        // Blocks are appended in the sequence below. Moving a line moves its block in the file the
        // upload reads.
        StringBuilder text = new StringBuilder();
        // The visit block comes from the caller's model, not a DAO read, so a visit not yet saved
        // still gets written.
        text.append(new FVisitTxt().convertToBlock(context, fVisitModel));
        text.append(new FCustcardTxt().convertToBlock(context, new FCustcardDAOImpl(context).readAll()));
        text.append(new FStokoutTxt().convertToBlock(context, new FStokoutDAOImpl(context).readAll()));
        // Several tables use a dedicated reader instead of readAll: readTxt, readTxtAll,
        // readNewCustomer, readAllNewData and readAllActive. These decide which rows reach the
        // file, so replacing one with readAll changes what is uploaded.
        text.append(new FJualHTxt().convertToBlock(context, new FJualHDAOImpl(context).readTxt()));
        text.append(new FJualD1Txt().convertToBlock(context, new FJualD1DAOImpl(context).readTxt()));
        text.append(new FPriceProdKompHTxt().convertToBlock(context, new FPriceProdKompHDAOImpl(context).readAll()));
        text.append(new FPriceProdKompDTxt().convertToBlock(context, new FPriceProdKompDDAOImpl(context).readAll()));
        text.append(new FOrderHTxt().convertToBlock(context, new FOrderHDAOImpl(context).readAll()));
        text.append(new FOrderD1Txt().convertToBlock(context, new FOrderD1DAOImpl(context).readAll()));
        text.append(new FReturHTxt().convertToBlock(context, new FReturHDAOImpl(context).readAll()));
        text.append(new FReturDTxt().convertToBlock(context, new FReturDDAOImpl(context).readAll()));
        text.append(new FBiayaTxt().convertToBlock(context, new FBiayaDAOImpl(context).readAll()));
        text.append(new FArTxt().convertToBlock(context, new FArDAOImpl(context).readAll()));
        text.append(new FCheqTxt().convertToBlock(context, new FCheqDAOImpl(context).readTxtAll()));
        text.append(new FCustmstTxt().convertToBlock(context, new FCustmstDAOImpl(context).readNewCustomer()));
        text.append(new FCusttvTxt().convertToBlock(context, new FCusttvDAOImpl(context).readAll()));
        text.append(new FPckompetitorTxt().convertToBlock(context, new FPckompetitorDAOImpl(context).readAll()));
        text.append(new FAktkomptTxt().convertToBlock(context, new FAktkomptDAOImpl(context).readAll()));
        text.append(new FArReturTxt().convertToBlock(context, new FArReturDAOImpl(context).readAll()));
        text.append(new FTransTxt().convertToBlock(context, new FTransDAOImpl(context).readTxtAll()));
        text.append(new FTransBankTxt().convertToBlock(context, new FTransBankDAOImpl(context).readAll()));
        text.append(new FStokoutGenTxt().convertToBlock(context, new FStokoutGenDAOImpl(context).readAll()));
        text.append(new RptSfaSurveyHTxt().convertToBlock(context, new RptSfaSurveyHDAOImpl(context).readAll()));
        text.append(new RptSfaSurveyD1Txt().convertToBlock(context, new RptSfaSurveyD1DAOImpl(context).readAll()));
        // FPiutangDAOImpl feeds two blocks from two different readers: verification rows here, and
        // returned-invoice rows on the next line.
        text.append(new FPiutangVerTxt().convertToBlock(context, new FPiutangDAOImpl(context).readARVerificationList()));
        text.append(new FPiutangBackTxt().convertToBlock(context, new FPiutangDAOImpl(context).readReturnInvoiceList()));
        text.append(new FOrderHSuggestTxt().convertToBlock(context, new FOrderHSuggestDAOImpl(context).readAll()));
        text.append(new FOrderD1SuggestTxt().convertToBlock(context, new FOrderD1SuggestDAOImpl(context).readAll()));
        text.append(new RptFeatureMonitorTxt().convertToBlock(context, new RptFeatureMonitorDAOImpl(context).readAll()));
        text.append(new SfaFOrderDiscHTxt().convertToBlock(context, new SfaFOrderDiscHDAOImpl(context).readAll()));
        text.append(new SfaFOrderDiscDTxt().convertToBlock(context, new SfaFOrderDiscDDAOImpl(context).readAll()));
        text.append(new SfaFOrderDiscBTxt().convertToBlock(context, new SfaFOrderDiscBDAOImpl(context).readAll()));
        text.append(new FOrderFreightTxt().convertToBlock(context, new FOrderFreightDAOImpl(context).readAll()));
        text.append(new SfaFJualDiscHTxt().convertToBlock(context, new SfaFJualDiscHDAOImpl(context).readAll()));
        text.append(new SfaFJualDiscDTxt().convertToBlock(context, new SfaFJualDiscDDAOImpl(context).readAll()));
        text.append(new SfaFJualDiscBTxt().convertToBlock(context, new SfaFJualDiscBDAOImpl(context).readAll()));
        text.append(new FSellInHTxt().convertToBlock(context, new FSellInHDAOImpl(context).readAll()));
        text.append(new FSellInDTxt().convertToBlock(context, new FSellInD1DAOImpl(context).readAll()));
        text.append(new FJualHSuggestTxt().convertToBlock(context, new FJualHSuggestDAOImpl(context).readAll()));
        text.append(new FJualD1SuggestTxt().convertToBlock(context, new FJualD1SuggestDAOImpl(context).readAll()));
        text.append(new FSampleProductHTxt().convertToBlock(context, new FSampleProductHDAOImpl(context).readAll()));
        text.append(new FSampleProductDTxt().convertToBlock(context, new FSampleProductDDAOImpl(context).readAll()));
        text.append(new FGiftProductHTxt().convertToBlock(context, new FGiftProductHDAOImpl(context).readAll()));
        text.append(new FGiftProductDTxt().convertToBlock(context, new FGiftProductDDAOImpl(context).readAll()));
        text.append(new FSwapHTxt().convertToBlock(context, new FSwapHDAOImpl(context).readAll()));
        text.append(new FSwapDTxt().convertToBlock(context, new FSwapDDAOImpl(context).readAll()));
        // FCustcard1DAOImpl is read again for each of its three converters: FDoiTxt,
        // FDoiSaleoutTxt and FCustcard1Txt further down. Each block therefore gets its own list.
        text.append(new FDoiTxt().convertToBlock(context, new FCustcard1DAOImpl(context).readAll()));
        text.append(new FDoiSaleoutTxt().convertToBlock(context, new FCustcard1DAOImpl(context).readAll()));
        text.append(new FArOthersTxt().convertToBlock(context, new FArOthersDAOImpl(context).readAll()));
        text.append(new FAgendaTxt().convertToBlock(context, new FAgendaDAOImpl(context).readAll()));
        text.append(new FVisitNoteTxt().convertToBlock(context, new FVisitNoteDAOImpl(context).readAll()));
        text.append(new FGiftOutsideHTxt().convertToBlock(context, new FGiftOutsideHDAOImpl(context).readAll()));
        text.append(new FGiftOutsideDTxt().convertToBlock(context, new FGiftOutsideDDAOImpl(context).readAll()));
        text.append(new FStockvanHTxt().convertToBlock(context, new FStockvanHDAOImpl(context).readAll()));
        text.append(new FStockvanDTxt().convertToBlock(context, new FStockvanDDAOImpl(context).readAll()));
        text.append(new FMstGiftOutTxt().convertToBlock(context, new FMstGiftOutDAOImpl(context).readAllNewData()));
        text.append(new RptProdNotecBrandTxt().convertToBlock(context, new RptProdNotecBrandDaoImpl(context).readAll()));
        text.append(new FVisibilityPopTxt().convertToBlock(context, new FVisibilityPopDAOImpl(context).readAll()));
        text.append(new FStockKonsinyasiTrxTxt().convertToBlock(context, new FStockKonsinyasiTrxDAOImpl(context).readAll()));
        text.append(new RptVisitAnATxt().convertToBlock(context, new RptVisitAnADAOImpl(context).readAll()));
        text.append(new RptVisitAnRTxt().convertToBlock(context, new RptVisitAnRDAOImpl(context).readAll()));
        text.append(new RptVisitAnDTxt().convertToBlock(context, new RptVisitAnDDAOImpl(context).readAll()));
        text.append(new RptVisitAnHTxt().convertToBlock(context, new RptVisitAnHDAOImpl(context).readAll()));
        text.append(new FUnloadingHTxt().convertToBlock(context, new FUnloadingHDAOImpl(context).readAll()));
        text.append(new FUnloadingDTxt().convertToBlock(context, new FUnloadingDDAOImpl(context).readAll()));
        text.append(new RptProdSeasonRTxt().convertToBlock(context, new RptProdSeasonRDAOImpl(context).readAll()));
        text.append(new RptProdSeasonHTxt().convertToBlock(context, new RptProdSeasonHDAOImpl(context).readAll()));
        text.append(new FToppingUpHTxt().convertToBlock(context, new FToppingUpHDAOImpl(context).readAll()));
        text.append(new FToppingUpDTxt().convertToBlock(context, new FToppingUpDDAOImpl(context).readAll()));
        text.append(new FKompAvTxt().convertToBlock(context, new FKompAvDAOImpl(context).readAll()));
        text.append(new FMasterTempTxt().convertToBlock(context, new FMasterTempDAOImpl(context).readAll()));
        text.append(new FArCndnTxt().convertToBlock(context, new FArCndnDAOImpl(context).readAll()));
        text.append(new FGiroTxt().convertToBlock(context, new FGiroDAOImpl(context).readTxtAll()));
        text.append(new FCustcard1Txt().convertToBlock(context, new FCustcard1DAOImpl(context).readAll()));
        text.append(new FAbsentTxt().convertToBlock(context, new FAbsentDAOImpl(context).readAll()));
        text.append(new FShelfingHTxt().convertToBlock(context, new FShelfingHDAOImpl(context).readAll()));
        text.append(new FShelfingDTxt().convertToBlock(context, new FShelfingDDAOImpl(context).readAll()));
        text.append(new FSellOutHTxt().convertToBlock(context, new FSellOutHDAOImpl(context).readAll()));
        text.append(new FSellOutDTxt().convertToBlock(context, new FSellOutD1DAOImpl(context).readAll()));
        text.append(new FReasonTrxTxt().convertToBlock(context, new FReasonTrxDAOImpl(context).readAll()));
        text.append(new FStokoutSOHTxt().convertToBlock(context, new FStokoutSOHDAOImpl(context).readAll()));
        text.append(new FArReasonTxt().convertToBlock(context, new FArReasonDAOImpl(context).readAll()));
        text.append(new FShelfingRegistTxt().convertToBlock(context, new FShelfingRegistDAOImpl(context).readAllActive()));
        text.append(new FReturPhotoTxt().convertToBlock(context, new FReturPhotoDAOImpl(context).readAll()));
        text.append(new FShippingTypeTrxTxt().convertToBlock(context, new FShippingTypeTrxDAOImpl(context).readAll()));
        text.append(new FCostAdditionalTxt().convertToBlock(context, new FCostAdditionalDAOImpl(context).readAll()));
        text.append(new FPriceHistFoodTxt().convertToBlock(context, new FPriceHistFoodDAOImpl(context).readAll()));
        text.append(new FPriceHistFeedTxt().convertToBlock(context, new FPriceHistFeedDAOImpl(context).readAll()));
        text.append(new SfaShelvingDiscDTxt().convertToBlock(context, new SfaShelvingDiscDDAOImpl(context).readAll()));
        text.append(new FCustmstNewBranchMaTxt().convertToBlock(context, new FCustmstNewBranchMaDAOImpl(context).readAll()));
        text.append(new FReasonQRTrxTxt().convertToBlock(context, new FReasonQRTrxDAOImpl(context).readAll()));
        text.append(new FQROthersTrxTxt().convertToBlock(context, new FQROthersTrxDAOImpl(context).readAll()));
        text.append(new PerfectStoreTxt().convertToBlock(context, new PerfectStoreDAOImpl(context).readAll()));
        text.append(new FLttkkHTrxTxt().convertToBlock(context, new FLttkkHTrxDAOImpl(context).readAll()));
        text.append(new FMapQRTrxTxt().convertToBlock(context, new FMapQRTrxDAOImpl(context).readAll()));
        text.append(new FLttkkDTrxTxt().convertToBlock(context, new FLttkkDTrxDAOImpl(context).readAll()));
        text.append(new AlertHTrxTxt().convertToBlock(context, new AlertHTrxDAOImpl(context).readAll()));
        text.append(new AlertDTrxTxt().convertToBlock(context, new AlertDTrxDAOImpl(context).readAll()));
        text.append(new FShelvingQtyHTxt().convertToBlock(context, new FShelvingQtyHDAOImpl(context).readAll()));
        text.append(new FShelvingQtyDTxt().convertToBlock(context, new FShelvingQtyDDAOImpl(context).readAll()));
        text.append(new FDisplayTxt().convertToBlock(context, new FDisplayDAOImpl(context).readAll()));
        text.append(new RptAppMonitorTxt().convertToBlock(context, new RptAppMonitorDAOImpl(context).readAll()));
        text.append(new RptProdNotecSFTxt().convertToBlock(context, new RptProdNotecSFDAOImpl(context).readAll()));
        text.append(new FJualHHistTxt().convertToBlock(context, new FJualHHistDAOImpl(context).readAll()));
        text.append(new FJualD1HistTxt().convertToBlock(context, new FJualD1HistDAOImpl(context).readAll()));
        text.append(new FSalesmanTrxTxt().convertToBlock(context, new FSalesmanTrxDAOImpl(context).readAll()));
        text.append(new FDeliverD2Txt().convertToBlock(context, new FDeliverD2DAOImpl(context).readAll()));
        text.append(new FSalesFacilityTxt().convertToBlock(context, new FSalesFacilityDAOImpl(context).readAllNewData()));
        text.append(new FsfRequestTxt().convertToBlock(context, new FSfRequestDAOImpl(context).readAll()));
        text.append(new RptSfaSurveySFTxt().convertToBlock(context, new RptSfaSurveySFDAOImpl(context).readAll()));
        text.append(new FruteNotVisitTxt().convertToBlock(context, new FRuteNotVisitDAOImpl(context).readAll()));
        text.append(new FCheckDisplayTxt().convertToBlock(context, new FCheckDisplayDAOImpl(context).readAll()));
        text.append(new FDisplayPrlinTxt().convertToBlock(context, new FDisplayPrlinDAOImpl(context).readAll()));
        text.append(new FDisplayPrlinD1Txt().convertToBlock(context, new FDisplayPrlinD1DAOImpl(context).readAll()));
        text.append(new FDistribusiPrlinTxt().convertToBlock(context, new FDistribusiPrlinDAOImpl(context).readAll()));
        text.append(new FDistribusiPrlinD1Txt().convertToBlock(context, new FDistribusiPrlinD1DAOImpl(context).readAll()));
        text.append(new FProjectTxt().convertToBlock(context, new FProjectDAOImpl(context).readAll()));
        text.append(new FServiceTrxTxt().convertToBlock(context, new FServiceTrxDAOImpl(context).readAll()));
        text.append(new FSegmentTrxTxt().convertToBlock(context, new FSegmentTrxDAOImpl(context).readAll()));
        text.append(new FDeliveryPlanTxt().convertToBlock(context, new FDeliveryPlanDAOImpl(context).readAll()));
        text.append(new FAxattachTxt().convertToBlock(context, new FaxAttachDAOImpl(context).readAll()));
        text.append(new FLostTrxTxt().convertToBlock(context, new FLostTrxDAOImpl(context).readAll()));
        text.append(new FCompetitiveTxt().convertToBlock(context, new FCompetitiveTrxDAOImpl(context).readAll()));
        // FPopulasiTrxTxt gets every FMASTER_POPULASI row through the unpaged readAll.
        text.append(new FPopulasiTrxTxt().convertToBlock(context, new FMasterPopulasiDAOImpl(context).readAll()));
        text.append(new FReasonLostTrxTxt().convertToBlock(context, new FReasonLostTrxDAOImpl(context).readAll()));
        text.append(new FUnitDtTxt().convertToBlock(context, new FUnitDTDAOImpl(context).readAll()));
        text.append(new FUnitOtTxt().convertToBlock(context, new FUnitOTDAOImpl(context).readAll()));
        text.append(new FUnitSPTxt().convertToBlock(context, new FUnitSPDAOImpl(context).readAll()));
        // The last block. A new record type needs its own DAO read and converter call added in
        // this method, at the place its tag takes in the sequence.
        text.append(new FTukarProdukTxt().convertToBlock(context, new FTukarProdukDAOImpl(context).readAll()));
        return text.toString();
    }

    /**
     * Writes the text file off the UI thread, then tells the listener (on the UI thread).
     */
    public static class OnCreateTextfullday extends AsyncTask<Void, Void, Boolean> {
        private final Context context;
        private final FVisitModel fVisitModel;
        private final OnFinishListener onFinishListener;

        /**
         * The context is held until the task ends so the DAOs can open the database from the
         * background thread.
         */
        public OnCreateTextfullday(Context context, FVisitModel fVisitModel, OnFinishListener onFinishListener) {
            this.context = context;
            this.fVisitModel = fVisitModel;
            this.onFinishListener = onFinishListener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a background thread, so the long run of table reads and the file write stay
            // off the UI thread.
            return createTextfullday(context, fVisitModel);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The Boolean result is dropped: the listener is called after both success and failure
            // and cannot tell the two apart.
            onFinishListener.onFinish();
        }
    }

    /**
     * Adds a line for the customer visit to the day's GPS log (same file and layout as GPSLogsWorker,
     * with the customer in the ACTCUST place).
     */
    public static void onLogGPS(final Context context, final String custno) {
        // The battery level is read now, before the location arrives, so the line carries the
        // level at the moment of the call.
        final int battery = PhoneHelper.getBatteryLevel(context);
        // The line is written inside the callback, whenever App delivers a coordinate, which may
        // be after this method returns. If no coordinate is delivered, no line is written.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // The parameters are read inside the callback, so the file name uses the TRANSDATE
                // current when the location arrives.
                FParamModel param = App.getfParamModel();
                // The name follows the day file's pattern with a GPS_ prefix, giving one log per
                // branch, salesman and day.
                String fileName = "GPS_" + param.getDISTID() + "_" + param.getSLSNO() + "_" + param.getTRANSDATE().replace("-", "").trim() + ".txt";
                // The mkdirs result is ignored: an existing folder is fine, and a failure surfaces
                // as an IOException from the writer below.
                new File(App.getLogsFolder()).mkdirs();
                // The second FileWriter argument turns on append, so each call adds one line to
                // the day's log instead of replacing it.
                try (Writer writer = new FileWriter(App.getLogsFolder() + fileName, true)) {
                    // Nine fields separated by |, ending in a newline: current date-time,
                    // latitude, longitude, customer number, battery level, Y or N for a network
                    // connection, Y or N for GPS on, a constant N, and TRANSDATE.
                    writer.write(DateTimeHelper.getDateTimeNow() + "|"
                            + coordinate.getLatitude() + "|"
                            + coordinate.getLongitude() + "|"
                            + custno + "|"
                            + battery + "|"
                            + (ConnectionHelper.isConnected(context) ? "Y" : "N") + "|"
                            + (PhoneHelper.isGPSActive(context) ? "Y" : "N") + "|"
                            + "N" + "|"
                            + param.getTRANSDATE() + "\n");
                } catch (IOException e) {
                    // A write failure is only logged, and the caller is never told.
                    LogHelper.e("onLogGPS", e.toString());
                }
            }
        });
    }

    /**
     * True when every customer photo that the form config makes visible and mandatory is there (the
     * photos of the profile gallery).
     */
    public static boolean onValidatePhotoCustomer(Context context, FCustmstModel customer) {
        // The checks are joined with ||, so the first missing photo stops the rest; the negation
        // makes the result true only when none is missing. For example, if NOO_OWNERSIG is visible
        // and mandatory and OWNER_SIG is "", isMissing returns true and the whole method returns
        // false.
        return !(isMissing(MFormConfigEnum.NOO_OUTLETPHOTO, customer.getFOTO_T())
                || isMissing(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO, customer.getFOTO_INSIDE())
                || isMissing(MFormConfigEnum.NOO_TAKESTAMP, customer.getFOTO_STAMP())
                || isMissing(MFormConfigEnum.NOO_OWNERPHOTO, customer.getFOTO_P())
                || isMissing(MFormConfigEnum.NOO_OWNERFOTOKTP, customer.getOWNER_FOTOKTP())
                || isMissing(MFormConfigEnum.NOO_OWNERSIG, customer.getOWNER_SIG())
                || isMissing(MFormConfigEnum.NOO_TAXPHOTO, customer.getTAX_PHOTO())
                || isMissing(MFormConfigEnum.NOO_PKPFOTO, customer.getFOTO_PKP())
                || isMissing(MFormConfigEnum.NOO_SMPHOTO, customer.getFOTO_SM())
                || isMissing(MFormConfigEnum.NOO_SMFOTOKTP, customer.getSM_FOTOKTP())
                || isMissing(MFormConfigEnum.NOO_SMSIG, customer.getSM_SIG()));
    }

    private static boolean isMissing(MFormConfigEnum field, String value) {
        // The form config is App's map, keyed by the enum constant's name, for example
        // "NOO_TAXPHOTO".
        HashMap<String, MFormConfigModel> config = App.getHashMap();
        // With no config, or with this field absent from it, the photo is never required, so an
        // empty value passes.
        if (config == null || !config.containsKey(field.name())) {
            return false;
        }
        MFormConfigModel model = config.get(field.name());
        // A photo counts as missing only when VISIBLE and MANDATORY are both exactly Y and the
        // value is the empty string. A hidden or optional field never fails the check.
        return model.getVISIBLE().contentEquals("Y") && model.getMANDATORY().contentEquals("Y") && value.contentEquals("");
    }

    /**
     * Moves the day to date: the new TRANSDATE is stored and the closed day's visit is cleared, so
     * the new day starts from its beginning.
     */
    public static boolean onNextDay(Context context, String date) {
        // The new date is stored first. If that fails, the method returns false before touching
        // the visit or App's cache.
        if (!new FParamDAOImpl(context).updateTransdate(date)) {
            return false;
        }
        // The closed day's visit is removed so the new day begins with none. The delete result is
        // not checked, so this step never changes the return value.
        new FVisitDAOImpl(context).delete();
        // Refreshes App's cached parameters, so later file names, GPS lines and reports carry the
        // new TRANSDATE.
        App.updateFParamModel(context);
        return true;
    }

    /**
     * Records, for each monitored feature, a row each time its state changes (Y on, N off).
     */
    public static void onFeatureMonitor(Context context) {
        FParamModel param = App.getfParamModel();
        // One report DAO handles both the last-status lookups and the inserts for the whole loop.
        RptFeatureMonitorDAOImpl report = new RptFeatureMonitorDAOImpl(context);
        for (FeatureMonitorModel feature : new FeatureMonitorDAOImpl(context).readAll()) {
            // Feature names that featureState does not know return null and are skipped, so they
            // never get a row.
            String active = featureState(context, feature.getFEATURE());
            // A row is written only when the state differs from the last status recorded for that
            // feature, so calls with no change add nothing. For example, if GPS was last logged Y
            // and is now off, one N row is added; a second call while it is still off adds none.
            if (active == null || active.contentEquals(report.getLastStatus(feature.getFEATURE()))) {
                continue;
            }
            // Each row copies the region, entity, branch and salesman identity and TRANSDATE from
            // the cached parameters, adds the current time of day, and stores the feature with its
            // new state.
            RptFeatureMonitorModel model = new RptFeatureMonitorModel();
            model.setRID(param.getREGION());
            model.setRNAME(param.getREGIONNAME());
            model.setEID(param.getENTITY());
            model.setENAME(param.getENTITYNAME());
            model.setBID(param.getDISTID());
            model.setBNAME(param.getDISTNM());
            model.setSLSNO(param.getSLSNO());
            model.setSLSNAME(param.getSLSNAME());
            model.setTRANSDATE(param.getTRANSDATE());
            model.setTIME(DateTimeHelper.getTimeNow());
            model.setFEATURE(feature.getFEATURE());
            model.setDESCRIPTION(feature.getDESCRIPTION());
            model.setISACTIVE(active);
            report.insert(model);
        }
    }

    /**
     * "Y" or "N" for the features the phone can tell; null for any other.
     */
    private static String featureState(Context context, String feature) {
        boolean active;
        // Matching is on the exact feature string, so any other spelling or case falls to default.
        switch (feature) {
            case "GPS":
                active = PhoneHelper.isGPSActive(context);
                break;
            case "MOBILE_DATA":
                active = PhoneHelper.isMobileDataActive(context);
                break;
            case "INTERNET":
                active = ConnectionHelper.isConnected(context);
                break;
            case "AUTO_TIME":
                active = PhoneHelper.isAutoTimeAndAutoTimeZone(context);
                break;
            case "DEVELOPER_MODE":
                active = PhoneHelper.isDeveloperModeActive(context);
                break;
            case "MOCK_LOCATION":
                // Mock location is not asked of the phone; it comes from App's own detection flag.
                active = App.isMockLocationDetected();
                break;
            default:
                // Returning null rather than N keeps features the phone can't read out of the
                // report.
                return null;
        }
        // Every known feature ends here as "Y" or "N", the only values stored in ISACTIVE.
        return active ? "Y" : "N";
    }

    /**
     * Records for the day which of the monitored apps are installed on the phone.
     */
    public static void onAppMonitor(Context context) {
        FParamModel param = App.getfParamModel();
        RptAppMonitorDAOImpl report = new RptAppMonitorDAOImpl(context);
        // The report is cleared before it is refilled, so each run writes a full fresh set.
        // onFeatureMonitor, by contrast, adds rows only on changes.
        report.delete();
        for (AppMonitorModel app : new AppMonitorDAOImpl(context).readAll()) {
            RptAppMonitorModel model = new RptAppMonitorModel();
            model.setRID(param.getREGION());
            model.setRNAME(param.getREGIONNAME());
            model.setEID(param.getENTITY());
            model.setENAME(param.getENTITYNAME());
            model.setBID(param.getDISTID());
            model.setBNAME(param.getDISTNM());
            model.setSLSNO(param.getSLSNO());
            model.setSLSNAME(param.getSLSNAME());
            model.setTRANSDATE(param.getTRANSDATE());
            model.setPACKAGE(app.getPACKAGE());
            model.setDESCRIPTION(app.getDESCRIPTION());
            // Each monitored package gets one row, with INSTALLED set to Y or N from isInstalled
            // and the row's identity taken from the cached parameters.
            model.setINSTALLED(isInstalled(context, app.getPACKAGE()) ? "Y" : "N");
            report.insert(model);
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it does not find. Only
            // that exception is caught and read as not installed. Flags 0 is enough because only
            // the package's presence is used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Deletes the files of folder whose names end with "." + extension.
     */
    public static void deleteFilesByExt(String folder, String extension) {
        // listFiles returns null when the path does not exist or is not a directory; in that case
        // nothing is deleted.
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only regular files are removed, never subfolders. The suffix test is case-sensitive
            // and includes the dot: extension txt matches a.txt but not a.TXT or atxt.
            if (file.isFile() && file.getName().endsWith("." + extension)) {
                // The delete result is not checked, so a file that cannot be removed stays without
                // any notice.
                file.delete();
            }
        }
    }

    /**
     * A fresh key for the key gate.
     */
    public static String generateKey() {
        // nextInt(1000000) gives 0 to 999999, and %06d pads with leading zeros. For example, 42
        // becomes 000042, so every key is exactly six digits.
        return String.format("%06d", random.nextInt(1000000));
    }

    /**
     * The code that belongs to key; "" for an empty key.
     */
    public static String generateCode(String key) {
        // A null, empty or all-blank key returns the empty string without hashing.
        if (key == null || key.trim().isEmpty()) {
            return "";
        }
        try {
            // The key is trimmed before hashing, so spaces around it don't change the code, and
            // one key always gives the same code.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.trim().getBytes(StandardCharsets.UTF_8));
            // The first three hash bytes form a 24-bit number from 0 to 16777215, and & 0xff stops
            // negative bytes from extending their sign. For example, bytes 0x12, 0x34 and 0x56
            // give 0x123456, which is 1193046.
            int value = ((hash[0] & 0xff) << 16) | ((hash[1] & 0xff) << 8) | (hash[2] & 0xff);
            // Taking the value modulo 1000000 and padding to six digits gives the code the same
            // shape as a key. For example, 1193046 becomes 193046, and 5 becomes 000005.
            return String.format("%06d", value % 1000000);
        } catch (Exception e) {
            // Any exception, such as SHA-256 being unavailable, returns the empty string, the same
            // result as an empty key.
            return "";
        }
    }
}
