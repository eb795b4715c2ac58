/*
 * Collects a set of identifying strings and one ArrayList per record model into a single object,
 * so that all sections can be filled and then passed on together. The no-argument constructor
 * gives every field a usable value: blank strings and a new empty list per section. Callers can
 * therefore fill sections in any order, and a section with no rows still holds an empty list
 * rather than null. The getters and setters only read or swap field references. Nothing is copied,
 * validated or cross-linked between lists, so keeping related sections consistent is up to the
 * caller.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.AlertDTrxModel;
import com.solbetra.eskamobile.Model.AlertHTrxModel;
import com.solbetra.eskamobile.Model.FAbsentModel;
import com.solbetra.eskamobile.Model.FAktkomptModel;
import com.solbetra.eskamobile.Model.FArCheqModel;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReasonModel;
import com.solbetra.eskamobile.Model.FArReturModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FBiayaModel;
import com.solbetra.eskamobile.Model.FCheckDisplayModel;
import com.solbetra.eskamobile.Model.FCheqModel;
import com.solbetra.eskamobile.Model.FCompetitiveTrxModel;
import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;
import com.solbetra.eskamobile.Model.FCusttvModel;
import com.solbetra.eskamobile.Model.FDeliverD2Model;
import com.solbetra.eskamobile.Model.FDeliveryPlanModel;
import com.solbetra.eskamobile.Model.FDisplayModel;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;
import com.solbetra.eskamobile.Model.FFotoModel;
import com.solbetra.eskamobile.Model.FGiftOutsideDModel;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.solbetra.eskamobile.Model.FGiroModel;
import com.solbetra.eskamobile.Model.FJualD1HistModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualD1SuggestModel;
import com.solbetra.eskamobile.Model.FJualHHistModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FJualHSuggestModel;
import com.solbetra.eskamobile.Model.FKompAvModel;
import com.solbetra.eskamobile.Model.FLostTrxModel;
import com.solbetra.eskamobile.Model.FLttkkDTrxModel;
import com.solbetra.eskamobile.Model.FLttkkHTrxModel;
import com.solbetra.eskamobile.Model.FMapQRTrxModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.Model.FMasterTempModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FOrderHSuggestModel;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.FPckompetitorModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FPriceHistFeedModel;
import com.solbetra.eskamobile.Model.FPriceHistFoodModel;
import com.solbetra.eskamobile.Model.FPriceProdKompDModel;
import com.solbetra.eskamobile.Model.FPriceProdKompHModel;
import com.solbetra.eskamobile.Model.FProjectModel;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;
import com.solbetra.eskamobile.Model.FReasonLostTrxModel;
import com.solbetra.eskamobile.Model.FReasonQRTrxModel;
import com.solbetra.eskamobile.Model.FReasonTrxModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Model.FRuteNotVisitModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.Model.FSegmentTrxModel;
import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.Model.FSellInHModel;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.solbetra.eskamobile.Model.FServiceTrxModel;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.Model.FShelfingHModel;
import com.solbetra.eskamobile.Model.FShelfingRegistModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;
import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Model.FStokoutGenModel;
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.Model.FUnitDTModel;
import com.solbetra.eskamobile.Model.FUnitOTModel;
import com.solbetra.eskamobile.Model.FUnitSPModel;
import com.solbetra.eskamobile.Model.FUnloadingDModel;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.FaxAttachModel;
import com.solbetra.eskamobile.Model.PerfectStoreModel;
import com.solbetra.eskamobile.Model.RptAppMonitorModel;
import com.solbetra.eskamobile.Model.RptFeatureMonitorModel;
import com.solbetra.eskamobile.Model.RptProdNotecBrandModel;
import com.solbetra.eskamobile.Model.RptProdSeasonHModel;
import com.solbetra.eskamobile.Model.RptProdSeasonRModel;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Model.RptSfaSurveySFModel;
import com.solbetra.eskamobile.Model.RptVisitAnAModel;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscBModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscDModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscHModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscHModel;
import com.solbetra.eskamobile.Model.SfaShelvingDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingDiscHModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscHModel;
import com.solbetra.eskamobile.Model.TVisitModel;
import com.solbetra.eskamobile.Model.ZCallStatusModel;

import java.util.ArrayList;

/**
 * A plain holder with no behavior beyond construction and field access. It defines no equals,
 * hashCode or toString of its own, so two instances with identical contents still compare unequal
 * and print in the default Object form.
 */
public class BackupJson {
    /**
     * IMEI, VERSION and SLSNO share one declaration but are independent strings. Each starts as an
     * empty string in the constructor, and its setter later stores whatever it is given, null
     * included, with no check or normalization.
     */
    private String IMEI,VERSION,SLSNO;
    /**
     * DISTID is kept as text, so any code format the caller supplies, including leading zeros or
     * letters, is stored and returned unchanged. Nothing here parses it or compares it with values
     * inside the record lists.
     */
    private String DISTID;
    /**
     * TRANSDATE is a String, not a date type. Whatever format the caller sets is returned as is,
     * and nothing here checks that it parses or that it matches dates held by the model rows.
     */
    private String TRANSDATE;
    /**
     * CLIENT_ID follows the same rules as the other identifier strings: it is empty on a new
     * instance and otherwise holds exactly the last value passed to its setter.
     */
    private String CLIENT_ID;

    /**
     * Each list field below holds rows of one model type only. Each is declared as ArrayList
     * rather than List, so its setter accepts only an ArrayList or a subclass; a caller holding
     * some other List implementation has to copy it into an ArrayList first.
     */
    private ArrayList<AlertDTrxModel> ALERTDTRX;
    /**
     * Lists whose names differ only by a letter, such as ALERTHTRX and ALERTDTRX, are still
     * separate fields with no reference or key kept between them here. Any pairing of their rows
     * has to come from data inside the model objects themselves.
     */
    private ArrayList<AlertHTrxModel> ALERTHTRX;
    private ArrayList<FAbsentModel> FABSENT;
    private ArrayList<FAktkomptModel> FAKTKOMPT;
    private ArrayList<FArOthersModel> FAROTHERS;
    private ArrayList<FArReasonModel> FARREASON;
    /**
     * FAR is its own list, distinct from FAROTHERS, FARREASON and the FARCHEQ, FARGIRO, FARTRANS,
     * FARRETUR and FARCNDN lists declared further down. Declaration order does not affect how this
     * class behaves, and each of these keeps its own model type.
     */
    private ArrayList<FArModel> FAR;
    private ArrayList<FBiayaModel> FBIAYA;
    private ArrayList<FCheqModel> FCHEQ;
    private ArrayList<FCustcard1Model> FCUSTCARD1;
    private ArrayList<FCustcardModel> FCUSTCARD;
    private ArrayList<FCustmstModel> FCUSTMST;
    private ArrayList<FCusttvModel> FCUSTTV;
    private ArrayList<FGiroModel> FGIRO;
    private ArrayList<FJualD1Model> FJUALD1;
    private ArrayList<FJualHModel> FJUALH;
    private ArrayList<FKompAvModel> FKOMPAV;
    private ArrayList<FLttkkDTrxModel> FLTTKKDTRX;
    private ArrayList<FLttkkHTrxModel> FLTTKKHTRX;
    /**
     * FMASTERTEMP and FMASTER hold different model types and are never copied into each other
     * here. Filling one leaves the other untouched.
     */
    private ArrayList<FMasterTempModel> FMASTERTEMP;
    private ArrayList<FOrderD1Model> FORDERD1;
    private ArrayList<FOrderHModel> FORDERH;
    private ArrayList<FPckompetitorModel> FPCKOMPETITOR;
    private ArrayList<FPiutangModel> FPIUTANG;
    private ArrayList<FReasonTrxModel> FREASONTRX;
    private ArrayList<FReturDModel> FRETURD;
    private ArrayList<FReturHModel> FRETURH;
    /**
     * No list in this class has a size cap. Every row added stays in memory for as long as this
     * object, or another holder of the same list, is reachable. Large sections therefore add to
     * the memory cost of the whole object.
     */
    private ArrayList<FReturPhotoModel> FRETURPHOTO;
    private ArrayList<FRuteModel> FRUTE;
    private ArrayList<FSellOutD1Model> FSELLOUTD1;
    private ArrayList<FSellOutHModel> FSELLOUTH;
    private ArrayList<FStockKonsinyasiTrxModel> FSTOCKKONSINYASITRX;
    private ArrayList<FStockvanDModel> FSTOCKVAND;
    private ArrayList<FStockvanHModel> FSTOCKVANH;
    private ArrayList<FStokoutModel> FSTOKOUT;
    private ArrayList<FToppingUpDModel> FTOPPINGUPD;
    private ArrayList<FToppingUpHModel> FTOPPINGUPH;
    private ArrayList<FTransBankModel> FTRANSBANK;
    private ArrayList<FTransModel> FTRANS;
    private ArrayList<FUnloadingDModel> FUNLOADINGD;
    private ArrayList<FUnloadingHModel> FUNLOADINGH;
    private ArrayList<FVisibilityPopModel> FVISIBILITYPOP;
    /**
     * FVISIT and TVISIT are unrelated fields typed with different model classes, so the compiler
     * rejects putting a row of one kind into the other's list.
     */
    private ArrayList<FVisitModel> FVISIT;
    private ArrayList<PerfectStoreModel> PERFECTSTORE;
    private ArrayList<RptVisitAnDModel> RPTVISITAND;
    private ArrayList<RptVisitAnHModel> RPTVISITANH;
    private ArrayList<RptVisitAnAModel> RPTVISITANA;
    private ArrayList<RptVisitAnRModel> RPTVISITANR;
    private ArrayList<SfaFOrderDiscBModel> SFAFORDERDISCB;
    private ArrayList<SfaFOrderDiscDModel> SFAFORDERDISCD;
    private ArrayList<SfaFOrderDiscHModel> SFAFORDERDISCH;
    /**
     * TVISIT, like every list here, is replaced wholesale by its setter rather than merged. Any
     * rows added to the list it replaces stay with that old list, not with this object.
     */
    private ArrayList<TVisitModel> TVISIT;
    /**
     * FPARAM is a list like the record sections, not a single value. Code that expects one
     * parameter row has to pick it out of the list itself, and must handle the empty list a fresh
     * instance holds.
     */
    private ArrayList<FParamModel> FPARAM;
    private ArrayList<FArCheqModel> FARCHEQ;
    private ArrayList<FArGiroModel> FARGIRO;
    private ArrayList<FArTransModel> FARTRANS;
    private ArrayList<FArReturModel> FARRETUR;
    private ArrayList<FArCndnModel> FARCNDN;
    private ArrayList<FMasterModel> FMASTER;
    private ArrayList<RptProdSeasonHModel> RPTPRODSEASONH;
    private ArrayList<RptProdSeasonRModel> RPTPRODSEASONR;
    private ArrayList<FSampleProductHModel> FSAMPLEPRODUCTH;
    private ArrayList<FSampleProductDModel> FSAMPLEPRODUCTD;
    private ArrayList<FGiftProductHModel> FGIFTPRODUCTH;
    private ArrayList<FGiftProductDModel> FGIFTPRODUCTD;
    private ArrayList<FSwapHModel> FSWAPH;
    private ArrayList<FSwapDModel> FSWAPD;
    private ArrayList<FStokoutSOHModel> FSTOKOUTSOH;
    private ArrayList<FStokoutGenModel> FSTOKOUTGEN;
    /**
     * The SUGGEST lists for orders and sales are separate from FORDERD1, FORDERH, FJUALD1 and
     * FJUALH. Adding a row to one never puts it in the other.
     */
    private ArrayList<FOrderD1SuggestModel> FORDERD1SUGGEST;
    private ArrayList<FOrderHSuggestModel> FORDERHSUGGEST;
    private ArrayList<FOrderFreightModel> FORDERFREIGHT;
    private ArrayList<FJualD1SuggestModel> FJUALD1SUGGEST;
    private ArrayList<FJualHSuggestModel> FJUALHSUGGEST;
    private ArrayList<SfaFJualDiscBModel> SFAFJUALDISCB;
    private ArrayList<SfaFJualDiscHModel> SFAFJUALDISCH;
    private ArrayList<SfaFJualDiscDModel> SFAFJUALDISCD;
    private ArrayList<FSellInD1Model> FSELLIND1;
    private ArrayList<FSellInHModel> FSELLINH;
    /**
     * FSHELFINGD, FSHELFINGH, FSHELVINGQTYD and FSHELVINGQTYH are four distinct lists with four
     * distinct model types, despite the close spellings. The generic types stop a row of one being
     * stored in another at compile time.
     */
    private ArrayList<FShelfingDModel> FSHELFINGD;
    private ArrayList<FShelfingHModel> FSHELFINGH;
    private ArrayList<FShelfingRegistModel> FSHELFINGREGIST;
    private ArrayList<RptSfaSurveyHModel> RPTSFASURVEYH;
    private ArrayList<RptSfaSurveyD1Model> RPTSFASURVEYD1;
    private ArrayList<FPriceProdKompDModel> FPRICEPRODKOMPD;
    private ArrayList<FPriceProdKompHModel> FPRICEPRODKOMPH;
    private ArrayList<RptAppMonitorModel> RPTAPPMONITOR;
    private ArrayList<RptFeatureMonitorModel> RPTFEATUREMONITOR;
    private ArrayList<FMstGiftOutModel> FMSTGIFTOUT;
    private ArrayList<FGiftOutsideDModel> FGIFTOUTSIDED;
    private ArrayList<FGiftOutsideHModel> FGIFTOUTSIDEH;
    private ArrayList<RptProdNotecBrandModel> RPTPRODNOTECBRAND;
    /**
     * ZCALLSTATUS behaves like the other sections: an empty ArrayList on a new instance, then
     * whatever list was last passed to its setter.
     */
    private ArrayList<ZCallStatusModel> ZCALLSTATUS;
    private ArrayList<FDeliverD2Model> FDELIVERD2;
    private ArrayList<FSalesFacilityModel> FSALESFACILITY;
    private ArrayList<FSfRequestModel> FSFREQUEST;
    private ArrayList<RptSfaSurveySFModel> RPTSFASURVEYSF;
    private ArrayList<FDisplayModel> FDISPLAY;
    private ArrayList<FRuteNotVisitModel> FRUTENOTVISIT;
    private ArrayList<FShippingTypeTrxModel> FSHIPPINGTYPETRX;
    private ArrayList<FCostAdditionalModel> FCOSTADDITIONAL;
    private ArrayList<FPriceHistFoodModel> FPRICEHISTFOOD;
    private ArrayList<FPriceHistFeedModel> FPRICEHISTFEED;
    private ArrayList<SfaShelvingDiscHModel> SFASHELVINGDISCH;
    private ArrayList<SfaShelvingDiscDModel> SFASHELVINGDISCD;
    private ArrayList<FCustmstNewBranchMaModel> FCUSTMSTNEWBRANCHMA;
    private ArrayList<FReasonQRTrxModel> FREASONQRTRX;
    private ArrayList<FQROthersTrxModel> FQROTHERSTRX;
    private ArrayList<FMapQRTrxModel> FMAPQRTRX;
    private ArrayList<FShelvingQtyHModel> FSHELVINGQTYH;
    private ArrayList<FShelvingQtyDModel> FSHELVINGQTYD;
    private ArrayList<SfaShelvingQtyDiscHModel> SFASHELVINGQTYDISCH;
    private ArrayList<SfaShelvingQtyDiscDModel> SFASHELVINGQTYDISCD;
    private ArrayList<FSalesmanTrxModel> FSALESMANTRX;
    private ArrayList<FCheckDisplayModel> FCHECKDISPLAY;
    private ArrayList<FDisplayPrlinModel> FDISPLAYPRLIN;
    private ArrayList<FDisplayPrlinD1Model> FDISPLAYPRLIND1;
    /**
     * FJUALHHIST and FJUALD1HIST are independent of FJUALH and FJUALD1. Rows are never moved or
     * copied between these sections by this class.
     */
    private ArrayList<FJualHHistModel> FJUALHHIST;
    private ArrayList<FJualD1HistModel> FJUALD1HIST;
    private ArrayList<FDistribusiPrlinModel> FDISTRIBUSIPRLIN;
    private ArrayList<FDistribusiPrlinD1Model> FDISTRIBUSIPRLIND1;
    private ArrayList<FProjectModel> FPROJECT;
    private ArrayList<FServiceTrxModel> FSERVICETRX;
    private ArrayList<FSegmentTrxModel> FSEGMENTTRX;
    private ArrayList<FDeliveryPlanModel> FDELIVERYPLAN;
    private ArrayList<FaxAttachModel> FAXATTACH;
    private ArrayList<FLostTrxModel> FLOSTTRX;
    private ArrayList<FCompetitiveTrxModel> FCOMPETITIVETRX;
    private ArrayList<FMasterPopulasiModel> FMASTERPOPULASI;
    private ArrayList<FReasonLostTrxModel> FREASONLOSTTRX;
    /**
     * FUNITDT, FUNITOT and FUNITSP each have their own model type and their own list. Emptying one
     * has no effect on the other two.
     */
    private ArrayList<FUnitDTModel> FUNITDT;
    private ArrayList<FUnitOTModel> FUNITOT;
    private ArrayList<FUnitSPModel> FUNITSP;
    /**
     * FFOTO is the last list field. Any new section needs three matching pieces here: the field, a
     * line in the constructor and an accessor pair. Without the constructor line, its getter
     * returns null on a new instance.
     */
    private ArrayList<FFotoModel> FFOTO;

    /**
     * Builds an instance in which no getter returns null. The six strings become empty, and each
     * list field gets its own new ArrayList, so two instances never share a list unless a setter
     * later hands both the same reference.
     */
    public BackupJson() {
        // Empty strings rather than null mean code can call String methods such as length or
        // equals on a getter result of a fresh instance without a NullPointerException. A later
        // setter call with null removes that guarantee for that field.
        IMEI = "";
        VERSION = "";
        SLSNO = "";
        DISTID = "";
        TRANSDATE = "";
        CLIENT_ID = "";

        // Each section gets a separate new ArrayList. If one list object were assigned to two
        // fields, a row added through one getter would also appear through the other.
        ALERTDTRX = new ArrayList<>();
        ALERTHTRX = new ArrayList<>();
        FABSENT = new ArrayList<>();
        FAKTKOMPT = new ArrayList<>();
        FAROTHERS = new ArrayList<>();
        FARREASON = new ArrayList<>();
        FAR = new ArrayList<>();
        FBIAYA = new ArrayList<>();
        FCHEQ = new ArrayList<>();
        FCUSTCARD1 = new ArrayList<>();
        FCUSTCARD = new ArrayList<>();
        FCUSTMST = new ArrayList<>();
        FCUSTTV = new ArrayList<>();
        FGIRO = new ArrayList<>();
        FJUALD1 = new ArrayList<>();
        FJUALH = new ArrayList<>();
        FKOMPAV = new ArrayList<>();
        FLTTKKDTRX = new ArrayList<>();
        FLTTKKHTRX = new ArrayList<>();
        FMASTERTEMP = new ArrayList<>();
        FORDERD1 = new ArrayList<>();
        FORDERH = new ArrayList<>();
        FPCKOMPETITOR = new ArrayList<>();
        FPIUTANG = new ArrayList<>();
        FREASONTRX = new ArrayList<>();
        FRETURD = new ArrayList<>();
        FRETURH = new ArrayList<>();
        FRETURPHOTO = new ArrayList<>();
        FRUTE = new ArrayList<>();
        FSELLOUTD1 = new ArrayList<>();
        FSELLOUTH = new ArrayList<>();
        FSTOCKKONSINYASITRX = new ArrayList<>();
        FSTOCKVAND = new ArrayList<>();
        FSTOCKVANH = new ArrayList<>();
        FSTOKOUT = new ArrayList<>();
        FTOPPINGUPD = new ArrayList<>();
        FTOPPINGUPH = new ArrayList<>();
        FTRANSBANK = new ArrayList<>();
        FTRANS = new ArrayList<>();
        FUNLOADINGD = new ArrayList<>();
        FUNLOADINGH = new ArrayList<>();
        FVISIBILITYPOP = new ArrayList<>();
        FVISIT = new ArrayList<>();
        PERFECTSTORE = new ArrayList<>();
        RPTVISITAND = new ArrayList<>();
        RPTVISITANH = new ArrayList<>();
        RPTVISITANA = new ArrayList<>();
        RPTVISITANR = new ArrayList<>();
        SFAFORDERDISCB = new ArrayList<>();
        SFAFORDERDISCD = new ArrayList<>();
        SFAFORDERDISCH = new ArrayList<>();
        TVISIT = new ArrayList<>();
        FPARAM = new ArrayList<>();
        // The FAR-prefixed lists start empty like the rest. A caller that fills only FAR leaves
        // FARCHEQ, FARGIRO, FARTRANS, FARRETUR and FARCNDN as empty lists rather than null.
        FARCHEQ = new ArrayList<>();
        FARGIRO = new ArrayList<>();
        FARTRANS = new ArrayList<>();
        FARRETUR = new ArrayList<>();
        FARCNDN = new ArrayList<>();
        FMASTER = new ArrayList<>();
        RPTPRODSEASONH = new ArrayList<>();
        RPTPRODSEASONR = new ArrayList<>();
        FSAMPLEPRODUCTH = new ArrayList<>();
        FSAMPLEPRODUCTD = new ArrayList<>();
        FGIFTPRODUCTH = new ArrayList<>();
        FGIFTPRODUCTD = new ArrayList<>();
        FSWAPH = new ArrayList<>();
        FSWAPD = new ArrayList<>();
        FSTOKOUTSOH = new ArrayList<>();
        FSTOKOUTGEN = new ArrayList<>();
        FORDERD1SUGGEST = new ArrayList<>();
        FORDERHSUGGEST = new ArrayList<>();
        FORDERFREIGHT = new ArrayList<>();
        FJUALD1SUGGEST = new ArrayList<>();
        FJUALHSUGGEST = new ArrayList<>();
        SFAFJUALDISCB = new ArrayList<>();
        SFAFJUALDISCH = new ArrayList<>();
        SFAFJUALDISCD = new ArrayList<>();
        FSELLIND1 = new ArrayList<>();
        FSELLINH = new ArrayList<>();
        FSHELFINGD = new ArrayList<>();
        FSHELFINGH = new ArrayList<>();
        FSHELFINGREGIST = new ArrayList<>();
        RPTSFASURVEYH = new ArrayList<>();
        RPTSFASURVEYD1 = new ArrayList<>();
        FPRICEPRODKOMPD = new ArrayList<>();
        FPRICEPRODKOMPH = new ArrayList<>();
        RPTAPPMONITOR = new ArrayList<>();
        RPTFEATUREMONITOR = new ArrayList<>();
        FMSTGIFTOUT = new ArrayList<>();
        FGIFTOUTSIDED = new ArrayList<>();
        FGIFTOUTSIDEH = new ArrayList<>();
        RPTPRODNOTECBRAND = new ArrayList<>();
        ZCALLSTATUS = new ArrayList<>();
        // Every section is created empty, including ones a caller may never touch. Reading a
        // section's getter before filling it returns a list of size 0, not null.
        FDELIVERD2 = new ArrayList<>();
        FSALESFACILITY = new ArrayList<>();
        FSFREQUEST = new ArrayList<>();
        RPTSFASURVEYSF = new ArrayList<>();
        FDISPLAY = new ArrayList<>();
        FRUTENOTVISIT = new ArrayList<>();
        FSHIPPINGTYPETRX = new ArrayList<>();
        FCOSTADDITIONAL = new ArrayList<>();
        FPRICEHISTFOOD = new ArrayList<>();
        FPRICEHISTFEED = new ArrayList<>();
        SFASHELVINGDISCH = new ArrayList<>();
        SFASHELVINGDISCD = new ArrayList<>();
        FCUSTMSTNEWBRANCHMA = new ArrayList<>();
        FREASONQRTRX = new ArrayList<>();
        FQROTHERSTRX = new ArrayList<>();
        FMAPQRTRX = new ArrayList<>();
        FSHELVINGQTYH = new ArrayList<>();
        FSHELVINGQTYD = new ArrayList<>();
        SFASHELVINGQTYDISCH = new ArrayList<>();
        SFASHELVINGQTYDISCD = new ArrayList<>();
        FSALESMANTRX = new ArrayList<>();
        FCHECKDISPLAY = new ArrayList<>();
        FDISPLAYPRLIN = new ArrayList<>();
        FDISPLAYPRLIND1 = new ArrayList<>();
        FJUALHHIST = new ArrayList<>();
        FJUALD1HIST = new ArrayList<>();
        FDISTRIBUSIPRLIN = new ArrayList<>();
        FDISTRIBUSIPRLIND1 = new ArrayList<>();
        FPROJECT = new ArrayList<>();
        FSERVICETRX = new ArrayList<>();
        FSEGMENTTRX = new ArrayList<>();
        FDELIVERYPLAN = new ArrayList<>();
        FAXATTACH = new ArrayList<>();
        FLOSTTRX = new ArrayList<>();
        FCOMPETITIVETRX = new ArrayList<>();
        FMASTERPOPULASI = new ArrayList<>();
        FREASONLOSTTRX = new ArrayList<>();
        FUNITDT = new ArrayList<>();
        FUNITOT = new ArrayList<>();
        FUNITSP = new ArrayList<>();
        // Last allocation in the constructor. Removing any of these lines leaves that field null
        // on a new instance, and callers that add to the getter result would then throw.
        FFOTO = new ArrayList<>();
    }

    /**
     * Returns the stored list itself, not a copy, so changes to the result change this object.
     * Example: on a fresh instance, calling getALERTDTRX().add(row) once makes a later
     * getALERTDTRX().size() return 1.
     */
    public ArrayList<AlertDTrxModel> getALERTDTRX() {
        return ALERTDTRX;
    }

    /**
     * Stores the caller's reference directly and drops the list the constructor made. Passing null
     * is accepted, after which the getter returns null and any add through it throws a
     * NullPointerException.
     */
    public void setALERTDTRX(ArrayList<AlertDTrxModel> ALERTDTRX) {
        this.ALERTDTRX = ALERTDTRX;
    }

    public ArrayList<AlertHTrxModel> getALERTHTRX() {
        return ALERTHTRX;
    }

    public void setALERTHTRX(ArrayList<AlertHTrxModel> ALERTHTRX) {
        this.ALERTHTRX = ALERTHTRX;
    }

    /**
     * Returns the value last set, or an empty string if setCLIENT_ID was never called.
     */
    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    /**
     * No trimming or validation. A value with surrounding spaces, an empty string or null is kept
     * exactly as given.
     */
    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    /**
     * Returns the stored reference. Strings are immutable, so callers cannot change this field
     * through the returned value; only setDISTID changes it.
     */
    public String getDISTID() {
        return DISTID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    /**
     * Like all list getters here, this hands out the live list. Clearing the result empties this
     * object's FABSENT section as well.
     */
    public ArrayList<FAbsentModel> getFABSENT() {
        return FABSENT;
    }

    /**
     * After this call, this object and the caller hold the same list. Example: pass a list with 2
     * rows, then the caller adds 1 more to its own reference; getFABSENT().size() now returns 3.
     */
    public void setFABSENT(ArrayList<FAbsentModel> FABSENT) {
        this.FABSENT = FABSENT;
    }

    public ArrayList<FAktkomptModel> getFAKTKOMPT() {
        return FAKTKOMPT;
    }

    public void setFAKTKOMPT(ArrayList<FAktkomptModel> FAKTKOMPT) {
        this.FAKTKOMPT = FAKTKOMPT;
    }

    /**
     * Returns the FAR list only. Rows in the other FAR-prefixed sections are reached through their
     * own getters, never through this one.
     */
    public ArrayList<FArModel> getFAR() {
        return FAR;
    }

    /**
     * Replaces FAR alone. The FARCHEQ, FARGIRO, FARTRANS, FARRETUR and FARCNDN lists keep whatever
     * they held before.
     */
    public void setFAR(ArrayList<FArModel> FAR) {
        this.FAR = FAR;
    }

    public ArrayList<FArOthersModel> getFAROTHERS() {
        return FAROTHERS;
    }

    public void setFAROTHERS(ArrayList<FArOthersModel> FAROTHERS) {
        this.FAROTHERS = FAROTHERS;
    }

    public ArrayList<FArReasonModel> getFARREASON() {
        return FARREASON;
    }

    public void setFARREASON(ArrayList<FArReasonModel> FARREASON) {
        this.FARREASON = FARREASON;
    }

    public ArrayList<FBiayaModel> getFBIAYA() {
        return FBIAYA;
    }

    public void setFBIAYA(ArrayList<FBiayaModel> FBIAYA) {
        this.FBIAYA = FBIAYA;
    }

    public ArrayList<FCheqModel> getFCHEQ() {
        return FCHEQ;
    }

    public void setFCHEQ(ArrayList<FCheqModel> FCHEQ) {
        this.FCHEQ = FCHEQ;
    }

    public ArrayList<FCustcard1Model> getFCUSTCARD1() {
        return FCUSTCARD1;
    }

    public void setFCUSTCARD1(ArrayList<FCustcard1Model> FCUSTCARD1) {
        this.FCUSTCARD1 = FCUSTCARD1;
    }

    public ArrayList<FCustcardModel> getFCUSTCARD() {
        return FCUSTCARD;
    }

    public void setFCUSTCARD(ArrayList<FCustcardModel> FCUSTCARD) {
        this.FCUSTCARD = FCUSTCARD;
    }

    /**
     * Callers may fill this section either by adding to the returned list or by passing a whole
     * list to setFCUSTMST. Both leave the rows in the same field.
     */
    public ArrayList<FCustmstModel> getFCUSTMST() {
        return FCUSTMST;
    }

    /**
     * Replacing the list discards any rows added earlier through getFCUSTMST().add. Example: add 4
     * rows that way, then call this with an empty list, and getFCUSTMST().size() becomes 0.
     */
    public void setFCUSTMST(ArrayList<FCustmstModel> FCUSTMST) {
        this.FCUSTMST = FCUSTMST;
    }

    public ArrayList<FCusttvModel> getFCUSTTV() {
        return FCUSTTV;
    }

    public void setFCUSTTV(ArrayList<FCusttvModel> FCUSTTV) {
        this.FCUSTTV = FCUSTTV;
    }

    public ArrayList<FGiroModel> getFGIRO() {
        return FGIRO;
    }

    public void setFGIRO(ArrayList<FGiroModel> FGIRO) {
        this.FGIRO = FGIRO;
    }

    /**
     * ArrayList has no locking. If one thread adds rows here while another reads the list or walks
     * the whole object, the reader can see a partial list, and iteration can throw
     * ConcurrentModificationException.
     */
    public ArrayList<FJualD1Model> getFJUALD1() {
        return FJUALD1;
    }

    public void setFJUALD1(ArrayList<FJualD1Model> FJUALD1) {
        this.FJUALD1 = FJUALD1;
    }

    /**
     * Returns the same list on every call until setFJUALH replaces it. Two calls with no setter
     * between them give identical references.
     */
    public ArrayList<FJualHModel> getFJUALH() {
        return FJUALH;
    }

    /**
     * If two BackupJson instances receive the same list through this setter, they share it.
     * Clearing it through one instance's getter empties the other's FJUALH too.
     */
    public void setFJUALH(ArrayList<FJualHModel> FJUALH) {
        this.FJUALH = FJUALH;
    }

    public ArrayList<FKompAvModel> getFKOMPAV() {
        return FKOMPAV;
    }

    public void setFKOMPAV(ArrayList<FKompAvModel> FKOMPAV) {
        this.FKOMPAV = FKOMPAV;
    }

    public ArrayList<FLttkkDTrxModel> getFLTTKKDTRX() {
        return FLTTKKDTRX;
    }

    public void setFLTTKKDTRX(ArrayList<FLttkkDTrxModel> FLTTKKDTRX) {
        this.FLTTKKDTRX = FLTTKKDTRX;
    }

    public ArrayList<FLttkkHTrxModel> getFLTTKKHTRX() {
        return FLTTKKHTRX;
    }

    public void setFLTTKKHTRX(ArrayList<FLttkkHTrxModel> FLTTKKHTRX) {
        this.FLTTKKHTRX = FLTTKKHTRX;
    }

    public ArrayList<FMasterTempModel> getFMASTERTEMP() {
        return FMASTERTEMP;
    }

    public void setFMASTERTEMP(ArrayList<FMasterTempModel> FMASTERTEMP) {
        this.FMASTERTEMP = FMASTERTEMP;
    }

    public ArrayList<FOrderD1Model> getFORDERD1() {
        return FORDERD1;
    }

    public void setFORDERD1(ArrayList<FOrderD1Model> FORDERD1) {
        this.FORDERD1 = FORDERD1;
    }

    /**
     * The header-like and line-like order lists are returned by separate getters. Nothing here
     * checks that every row in FORDERD1 has a matching row in FORDERH, or the reverse.
     */
    public ArrayList<FOrderHModel> getFORDERH() {
        return FORDERH;
    }

    /**
     * Mixing add and set follows call order. Example: getFORDERH().add(a) then setFORDERH(new
     * ArrayList<>()) leaves getFORDERH().size() at 0, and a is no longer reachable through this
     * object.
     */
    public void setFORDERH(ArrayList<FOrderHModel> FORDERH) {
        this.FORDERH = FORDERH;
    }

    public ArrayList<FPckompetitorModel> getFPCKOMPETITOR() {
        return FPCKOMPETITOR;
    }

    public void setFPCKOMPETITOR(ArrayList<FPckompetitorModel> FPCKOMPETITOR) {
        this.FPCKOMPETITOR = FPCKOMPETITOR;
    }

    public ArrayList<FPiutangModel> getFPIUTANG() {
        return FPIUTANG;
    }

    public void setFPIUTANG(ArrayList<FPiutangModel> FPIUTANG) {
        this.FPIUTANG = FPIUTANG;
    }

    public ArrayList<FReasonTrxModel> getFREASONTRX() {
        return FREASONTRX;
    }

    public void setFREASONTRX(ArrayList<FReasonTrxModel> FREASONTRX) {
        this.FREASONTRX = FREASONTRX;
    }

    public ArrayList<FReturDModel> getFRETURD() {
        return FRETURD;
    }

    public void setFRETURD(ArrayList<FReturDModel> FRETURD) {
        this.FRETURD = FRETURD;
    }

    public ArrayList<FReturHModel> getFRETURH() {
        return FRETURH;
    }

    public void setFRETURH(ArrayList<FReturHModel> FRETURH) {
        this.FRETURH = FRETURH;
    }

    public ArrayList<FReturPhotoModel> getFRETURPHOTO() {
        return FRETURPHOTO;
    }

    public void setFRETURPHOTO(ArrayList<FReturPhotoModel> FRETURPHOTO) {
        this.FRETURPHOTO = FRETURPHOTO;
    }

    public ArrayList<FRuteModel> getFRUTE() {
        return FRUTE;
    }

    public void setFRUTE(ArrayList<FRuteModel> FRUTE) {
        this.FRUTE = FRUTE;
    }

    public ArrayList<FSellOutD1Model> getFSELLOUTD1() {
        return FSELLOUTD1;
    }

    public void setFSELLOUTD1(ArrayList<FSellOutD1Model> FSELLOUTD1) {
        this.FSELLOUTD1 = FSELLOUTD1;
    }

    public ArrayList<FSellOutHModel> getFSELLOUTH() {
        return FSELLOUTH;
    }

    public void setFSELLOUTH(ArrayList<FSellOutHModel> FSELLOUTH) {
        this.FSELLOUTH = FSELLOUTH;
    }

    public ArrayList<FStockKonsinyasiTrxModel> getFSTOCKKONSINYASITRX() {
        return FSTOCKKONSINYASITRX;
    }

    public void setFSTOCKKONSINYASITRX(ArrayList<FStockKonsinyasiTrxModel> FSTOCKKONSINYASITRX) {
        this.FSTOCKKONSINYASITRX = FSTOCKKONSINYASITRX;
    }

    public ArrayList<FStockvanDModel> getFSTOCKVAND() {
        return FSTOCKVAND;
    }

    public void setFSTOCKVAND(ArrayList<FStockvanDModel> FSTOCKVAND) {
        this.FSTOCKVAND = FSTOCKVAND;
    }

    public ArrayList<FStockvanHModel> getFSTOCKVANH() {
        return FSTOCKVANH;
    }

    public void setFSTOCKVANH(ArrayList<FStockvanHModel> FSTOCKVANH) {
        this.FSTOCKVANH = FSTOCKVANH;
    }

    public ArrayList<FStokoutModel> getFSTOKOUT() {
        return FSTOKOUT;
    }

    public void setFSTOKOUT(ArrayList<FStokoutModel> FSTOKOUT) {
        this.FSTOKOUT = FSTOKOUT;
    }

    public ArrayList<FToppingUpDModel> getFTOPPINGUPD() {
        return FTOPPINGUPD;
    }

    public void setFTOPPINGUPD(ArrayList<FToppingUpDModel> FTOPPINGUPD) {
        this.FTOPPINGUPD = FTOPPINGUPD;
    }

    public ArrayList<FToppingUpHModel> getFTOPPINGUPH() {
        return FTOPPINGUPH;
    }

    public void setFTOPPINGUPH(ArrayList<FToppingUpHModel> FTOPPINGUPH) {
        this.FTOPPINGUPH = FTOPPINGUPH;
    }

    public ArrayList<FTransBankModel> getFTRANSBANK() {
        return FTRANSBANK;
    }

    public void setFTRANSBANK(ArrayList<FTransBankModel> FTRANSBANK) {
        this.FTRANSBANK = FTRANSBANK;
    }

    /**
     * Returns the live FTRANS list, which is separate from FTRANSBANK and FARTRANS. Rows added
     * here appear in no other section.
     */
    public ArrayList<FTransModel> getFTRANS() {
        return FTRANS;
    }

    /**
     * Stores the given list without checking its element count or contents. An empty list and a
     * list of many rows are handled the same way.
     */
    public void setFTRANS(ArrayList<FTransModel> FTRANS) {
        this.FTRANS = FTRANS;
    }

    public ArrayList<FUnloadingDModel> getFUNLOADINGD() {
        return FUNLOADINGD;
    }

    public void setFUNLOADINGD(ArrayList<FUnloadingDModel> FUNLOADINGD) {
        this.FUNLOADINGD = FUNLOADINGD;
    }

    public ArrayList<FUnloadingHModel> getFUNLOADINGH() {
        return FUNLOADINGH;
    }

    public void setFUNLOADINGH(ArrayList<FUnloadingHModel> FUNLOADINGH) {
        this.FUNLOADINGH = FUNLOADINGH;
    }

    public ArrayList<FVisibilityPopModel> getFVISIBILITYPOP() {
        return FVISIBILITYPOP;
    }

    public void setFVISIBILITYPOP(ArrayList<FVisibilityPopModel> FVISIBILITYPOP) {
        this.FVISIBILITYPOP = FVISIBILITYPOP;
    }

    public ArrayList<FVisitModel> getFVISIT() {
        return FVISIT;
    }

    public void setFVISIT(ArrayList<FVisitModel> FVISIT) {
        this.FVISIT = FVISIT;
    }

    /**
     * Returns the last value set, or an empty string on a fresh instance. Nothing here derives or
     * checks this value.
     */
    public String getIMEI() {
        return IMEI;
    }

    /**
     * Stores the given string exactly. Setting it twice keeps only the second value.
     */
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public ArrayList<PerfectStoreModel> getPERFECTSTORE() {
        return PERFECTSTORE;
    }

    public void setPERFECTSTORE(ArrayList<PerfectStoreModel> PERFECTSTORE) {
        this.PERFECTSTORE = PERFECTSTORE;
    }

    public ArrayList<RptVisitAnDModel> getRPTVISITAND() {
        return RPTVISITAND;
    }

    public void setRPTVISITAND(ArrayList<RptVisitAnDModel> RPTVISITAND) {
        this.RPTVISITAND = RPTVISITAND;
    }

    public ArrayList<RptVisitAnHModel> getRPTVISITANH() {
        return RPTVISITANH;
    }

    public void setRPTVISITANH(ArrayList<RptVisitAnHModel> RPTVISITANH) {
        this.RPTVISITANH = RPTVISITANH;
    }

    public ArrayList<RptVisitAnAModel> getRPTVISITANA() {
        return RPTVISITANA;
    }

    public void setRPTVISITANA(ArrayList<RptVisitAnAModel> RPTVISITANA) {
        this.RPTVISITANA = RPTVISITANA;
    }

    public ArrayList<RptVisitAnRModel> getRPTVISITANR() {
        return RPTVISITANR;
    }

    public void setRPTVISITANR(ArrayList<RptVisitAnRModel> RPTVISITANR) {
        this.RPTVISITANR = RPTVISITANR;
    }

    public ArrayList<SfaFOrderDiscBModel> getSFAFORDERDISCB() {
        return SFAFORDERDISCB;
    }

    public void setSFAFORDERDISCB(ArrayList<SfaFOrderDiscBModel> SFAFORDERDISCB) {
        this.SFAFORDERDISCB = SFAFORDERDISCB;
    }

    public ArrayList<SfaFOrderDiscDModel> getSFAFORDERDISCD() {
        return SFAFORDERDISCD;
    }

    public void setSFAFORDERDISCD(ArrayList<SfaFOrderDiscDModel> SFAFORDERDISCD) {
        this.SFAFORDERDISCD = SFAFORDERDISCD;
    }

    public ArrayList<SfaFOrderDiscHModel> getSFAFORDERDISCH() {
        return SFAFORDERDISCH;
    }

    public void setSFAFORDERDISCH(ArrayList<SfaFOrderDiscHModel> SFAFORDERDISCH) {
        this.SFAFORDERDISCH = SFAFORDERDISCH;
    }

    /**
     * Returns the stored salesman-field string unchanged. An unset instance gives an empty string,
     * not null.
     */
    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    /**
     * Returns TRANSDATE as the same text the caller set. Any date arithmetic or comparison has to
     * parse it outside this class.
     */
    public String getTRANSDATE() {
        return TRANSDATE;
    }

    /**
     * Accepts any string, including one in a different format from other instances. Nothing here
     * normalizes it.
     */
    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public ArrayList<TVisitModel> getTVISIT() {
        return TVISIT;
    }

    public void setTVISIT(ArrayList<TVisitModel> TVISIT) {
        this.TVISIT = TVISIT;
    }

    /**
     * Returns the stored VERSION text. It is never compared with anything inside this class.
     */
    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    /**
     * Returns the FPARAM list, which can hold zero, one or many rows. Callers that read the first
     * element must first check that the list is not empty.
     */
    public ArrayList<FParamModel> getFPARAM() {
        return FPARAM;
    }

    public void setFPARAM(ArrayList<FParamModel> FPARAM) {
        this.FPARAM = FPARAM;
    }

    public ArrayList<FArCheqModel> getFARCHEQ() {
        return FARCHEQ;
    }

    public void setFARCHEQ(ArrayList<FArCheqModel> FARCHEQ) {
        this.FARCHEQ = FARCHEQ;
    }

    public ArrayList<FArGiroModel> getFARGIRO() {
        return FARGIRO;
    }

    public void setFARGIRO(ArrayList<FArGiroModel> FARGIRO) {
        this.FARGIRO = FARGIRO;
    }

    public ArrayList<FArTransModel> getFARTRANS() {
        return FARTRANS;
    }

    public void setFARTRANS(ArrayList<FArTransModel> FARTRANS) {
        this.FARTRANS = FARTRANS;
    }

    public ArrayList<FArReturModel> getFARRETUR() {
        return FARRETUR;
    }

    public void setFARRETUR(ArrayList<FArReturModel> FARRETUR) {
        this.FARRETUR = FARRETUR;
    }

    public ArrayList<FArCndnModel> getFARCNDN() {
        return FARCNDN;
    }

    public void setFARCNDN(ArrayList<FArCndnModel> FARCNDN) {
        this.FARCNDN = FARCNDN;
    }

    /**
     * Returns the live FMASTER list, independent of FMASTERTEMP and FMASTERPOPULASI.
     */
    public ArrayList<FMasterModel> getFMASTER() {
        return FMASTER;
    }

    /**
     * Replacing FMASTER does not touch FMASTERTEMP or FMASTERPOPULASI, even though their names
     * overlap.
     */
    public void setFMASTER(ArrayList<FMasterModel> FMASTER) {
        this.FMASTER = FMASTER;
    }

    public ArrayList<RptProdSeasonHModel> getRPTPRODSEASONH() {
        return RPTPRODSEASONH;
    }

    public void setRPTPRODSEASONH(ArrayList<RptProdSeasonHModel> RPTPRODSEASONH) {
        this.RPTPRODSEASONH = RPTPRODSEASONH;
    }

    public ArrayList<RptProdSeasonRModel> getRPTPRODSEASONR() {
        return RPTPRODSEASONR;
    }

    public void setRPTPRODSEASONR(ArrayList<RptProdSeasonRModel> RPTPRODSEASONR) {
        this.RPTPRODSEASONR = RPTPRODSEASONR;
    }

    public ArrayList<FSampleProductHModel> getFSAMPLEPRODUCTH() {
        return FSAMPLEPRODUCTH;
    }

    public void setFSAMPLEPRODUCTH(ArrayList<FSampleProductHModel> FSAMPLEPRODUCTH) {
        this.FSAMPLEPRODUCTH = FSAMPLEPRODUCTH;
    }

    public ArrayList<FSampleProductDModel> getFSAMPLEPRODUCTD() {
        return FSAMPLEPRODUCTD;
    }

    public void setFSAMPLEPRODUCTD(ArrayList<FSampleProductDModel> FSAMPLEPRODUCTD) {
        this.FSAMPLEPRODUCTD = FSAMPLEPRODUCTD;
    }

    public ArrayList<FGiftProductHModel> getFGIFTPRODUCTH() {
        return FGIFTPRODUCTH;
    }

    public void setFGIFTPRODUCTH(ArrayList<FGiftProductHModel> FGIFTPRODUCTH) {
        this.FGIFTPRODUCTH = FGIFTPRODUCTH;
    }

    public ArrayList<FGiftProductDModel> getFGIFTPRODUCTD() {
        return FGIFTPRODUCTD;
    }

    public void setFGIFTPRODUCTD(ArrayList<FGiftProductDModel> FGIFTPRODUCTD) {
        this.FGIFTPRODUCTD = FGIFTPRODUCTD;
    }

    public ArrayList<FSwapHModel> getFSWAPH() {
        return FSWAPH;
    }

    public void setFSWAPH(ArrayList<FSwapHModel> FSWAPH) {
        this.FSWAPH = FSWAPH;
    }

    public ArrayList<FSwapDModel> getFSWAPD() {
        return FSWAPD;
    }

    public void setFSWAPD(ArrayList<FSwapDModel> FSWAPD) {
        this.FSWAPD = FSWAPD;
    }

    /**
     * Returns the FSTOKOUTSOH list, which is separate from FSTOKOUT and FSTOKOUTGEN. Each of the
     * three is read and replaced on its own.
     */
    public ArrayList<FStokoutSOHModel> getFSTOKOUTSOH() {
        return FSTOKOUTSOH;
    }

    public void setFSTOKOUTSOH(ArrayList<FStokoutSOHModel> FSTOKOUTSOH) {
        this.FSTOKOUTSOH = FSTOKOUTSOH;
    }

    public ArrayList<FStokoutGenModel> getFSTOKOUTGEN() {
        return FSTOKOUTGEN;
    }

    public void setFSTOKOUTGEN(ArrayList<FStokoutGenModel> FSTOKOUTGEN) {
        this.FSTOKOUTGEN = FSTOKOUTGEN;
    }

    public ArrayList<FOrderD1SuggestModel> getFORDERD1SUGGEST() {
        return FORDERD1SUGGEST;
    }

    public void setFORDERD1SUGGEST(ArrayList<FOrderD1SuggestModel> FORDERD1SUGGEST) {
        this.FORDERD1SUGGEST = FORDERD1SUGGEST;
    }

    /**
     * Returns the live suggestion list for this section. It is never derived from FORDERH; any
     * rows in it were put there by a caller.
     */
    public ArrayList<FOrderHSuggestModel> getFORDERHSUGGEST() {
        return FORDERHSUGGEST;
    }

    public void setFORDERHSUGGEST(ArrayList<FOrderHSuggestModel> FORDERHSUGGEST) {
        this.FORDERHSUGGEST = FORDERHSUGGEST;
    }

    public ArrayList<FOrderFreightModel> getFORDERFREIGHT() {
        return FORDERFREIGHT;
    }

    public void setFORDERFREIGHT(ArrayList<FOrderFreightModel> FORDERFREIGHT) {
        this.FORDERFREIGHT = FORDERFREIGHT;
    }

    public ArrayList<FJualD1SuggestModel> getFJUALD1SUGGEST() {
        return FJUALD1SUGGEST;
    }

    public void setFJUALD1SUGGEST(ArrayList<FJualD1SuggestModel> FJUALD1SUGGEST) {
        this.FJUALD1SUGGEST = FJUALD1SUGGEST;
    }

    public ArrayList<FJualHSuggestModel> getFJUALHSUGGEST() {
        return FJUALHSUGGEST;
    }

    public void setFJUALHSUGGEST(ArrayList<FJualHSuggestModel> FJUALHSUGGEST) {
        this.FJUALHSUGGEST = FJUALHSUGGEST;
    }

    public ArrayList<SfaFJualDiscBModel> getSFAFJUALDISCB() {
        return SFAFJUALDISCB;
    }

    public void setSFAFJUALDISCB(ArrayList<SfaFJualDiscBModel> SFAFJUALDISCB) {
        this.SFAFJUALDISCB = SFAFJUALDISCB;
    }

    public ArrayList<SfaFJualDiscHModel> getSFAFJUALDISCH() {
        return SFAFJUALDISCH;
    }

    public void setSFAFJUALDISCH(ArrayList<SfaFJualDiscHModel> SFAFJUALDISCH) {
        this.SFAFJUALDISCH = SFAFJUALDISCH;
    }

    public ArrayList<SfaFJualDiscDModel> getSFAFJUALDISCD() {
        return SFAFJUALDISCD;
    }

    public void setSFAFJUALDISCD(ArrayList<SfaFJualDiscDModel> SFAFJUALDISCD) {
        this.SFAFJUALDISCD = SFAFJUALDISCD;
    }

    public ArrayList<FSellInD1Model> getFSELLIND1() {
        return FSELLIND1;
    }

    public void setFSELLIND1(ArrayList<FSellInD1Model> FSELLIND1) {
        this.FSELLIND1 = FSELLIND1;
    }

    public ArrayList<FSellInHModel> getFSELLINH() {
        return FSELLINH;
    }

    public void setFSELLINH(ArrayList<FSellInHModel> FSELLINH) {
        this.FSELLINH = FSELLINH;
    }

    /**
     * Returns FSHELFINGD, not FSHELVINGQTYD. The generic types differ, so a caller expecting the
     * other model gets a compile error rather than wrong rows.
     */
    public ArrayList<FShelfingDModel> getFSHELFINGD() {
        return FSHELFINGD;
    }

    public void setFSHELFINGD(ArrayList<FShelfingDModel> FSHELFINGD) {
        this.FSHELFINGD = FSHELFINGD;
    }

    public ArrayList<FShelfingHModel> getFSHELFINGH() {
        return FSHELFINGH;
    }

    public void setFSHELFINGH(ArrayList<FShelfingHModel> FSHELFINGH) {
        this.FSHELFINGH = FSHELFINGH;
    }

    public ArrayList<FShelfingRegistModel> getFSHELFINGREGIST() {
        return FSHELFINGREGIST;
    }

    public void setFSHELFINGREGIST(ArrayList<FShelfingRegistModel> FSHELFINGREGIST) {
        this.FSHELFINGREGIST = FSHELFINGREGIST;
    }

    public ArrayList<RptSfaSurveyHModel> getRPTSFASURVEYH() {
        return RPTSFASURVEYH;
    }

    public void setRPTSFASURVEYH(ArrayList<RptSfaSurveyHModel> RPTSFASURVEYH) {
        this.RPTSFASURVEYH = RPTSFASURVEYH;
    }

    public ArrayList<RptSfaSurveyD1Model> getRPTSFASURVEYD1() {
        return RPTSFASURVEYD1;
    }

    public void setRPTSFASURVEYD1(ArrayList<RptSfaSurveyD1Model> RPTSFASURVEYD1) {
        this.RPTSFASURVEYD1 = RPTSFASURVEYD1;
    }

    public ArrayList<FPriceProdKompDModel> getFPRICEPRODKOMPD() {
        return FPRICEPRODKOMPD;
    }

    public void setFPRICEPRODKOMPD(ArrayList<FPriceProdKompDModel> FPRICEPRODKOMPD) {
        this.FPRICEPRODKOMPD = FPRICEPRODKOMPD;
    }

    public ArrayList<FPriceProdKompHModel> getFPRICEPRODKOMPH() {
        return FPRICEPRODKOMPH;
    }

    public void setFPRICEPRODKOMPH(ArrayList<FPriceProdKompHModel> FPRICEPRODKOMPH) {
        this.FPRICEPRODKOMPH = FPRICEPRODKOMPH;
    }

    public ArrayList<RptAppMonitorModel> getRPTAPPMONITOR() {
        return RPTAPPMONITOR;
    }

    public void setRPTAPPMONITOR(ArrayList<RptAppMonitorModel> RPTAPPMONITOR) {
        this.RPTAPPMONITOR = RPTAPPMONITOR;
    }

    public ArrayList<RptFeatureMonitorModel> getRPTFEATUREMONITOR() {
        return RPTFEATUREMONITOR;
    }

    public void setRPTFEATUREMONITOR(ArrayList<RptFeatureMonitorModel> RPTFEATUREMONITOR) {
        this.RPTFEATUREMONITOR = RPTFEATUREMONITOR;
    }

    public ArrayList<FMstGiftOutModel> getFMSTGIFTOUT() {
        return FMSTGIFTOUT;
    }

    public void setFMSTGIFTOUT(ArrayList<FMstGiftOutModel> FMSTGIFTOUT) {
        this.FMSTGIFTOUT = FMSTGIFTOUT;
    }

    public ArrayList<FGiftOutsideDModel> getFGIFTOUTSIDED() {
        return FGIFTOUTSIDED;
    }

    public void setFGIFTOUTSIDED(ArrayList<FGiftOutsideDModel> FGIFTOUTSIDED) {
        this.FGIFTOUTSIDED = FGIFTOUTSIDED;
    }

    public ArrayList<FGiftOutsideHModel> getFGIFTOUTSIDEH() {
        return FGIFTOUTSIDEH;
    }

    public void setFGIFTOUTSIDEH(ArrayList<FGiftOutsideHModel> FGIFTOUTSIDEH) {
        this.FGIFTOUTSIDEH = FGIFTOUTSIDEH;
    }

    public ArrayList<RptProdNotecBrandModel> getRPTPRODNOTECBRAND() {
        return RPTPRODNOTECBRAND;
    }

    public void setRPTPRODNOTECBRAND(ArrayList<RptProdNotecBrandModel> RPTPRODNOTECBRAND) {
        this.RPTPRODNOTECBRAND = RPTPRODNOTECBRAND;
    }

    /**
     * Returns ZCALLSTATUS as stored, or an empty list on a fresh instance.
     */
    public ArrayList<ZCallStatusModel> getZCALLSTATUS() {
        return ZCALLSTATUS;
    }

    public void setZCALLSTATUS(ArrayList<ZCallStatusModel> ZCALLSTATUS) {
        this.ZCALLSTATUS = ZCALLSTATUS;
    }

    /**
     * Returns the live FDELIVERD2 list. FDELIVERYPLAN is a different field with a different model
     * type.
     */
    public ArrayList<FDeliverD2Model> getFDELIVERD2() {
        return FDELIVERD2;
    }

    public void setFDELIVERD2(ArrayList<FDeliverD2Model> FDELIVERD2) {
        this.FDELIVERD2 = FDELIVERD2;
    }

    public ArrayList<FSalesFacilityModel> getFSALESFACILITY() {
        return FSALESFACILITY;
    }

    public void setFSALESFACILITY(ArrayList<FSalesFacilityModel> FSALESFACILITY) {
        this.FSALESFACILITY = FSALESFACILITY;
    }

    public ArrayList<FSfRequestModel> getFSFREQUEST() {
        return FSFREQUEST;
    }

    public void setFSFREQUEST(ArrayList<FSfRequestModel> FSFREQUEST) {
        this.FSFREQUEST = FSFREQUEST;
    }

    public ArrayList<RptSfaSurveySFModel> getRPTSFASURVEYSF() {
        return RPTSFASURVEYSF;
    }

    public void setRPTSFASURVEYSF(ArrayList<RptSfaSurveySFModel> RPTSFASURVEYSF) {
        this.RPTSFASURVEYSF = RPTSFASURVEYSF;
    }

    public ArrayList<FDisplayModel> getFDISPLAY() {
        return FDISPLAY;
    }

    public void setFDISPLAY(ArrayList<FDisplayModel> FDISPLAY) {
        this.FDISPLAY = FDISPLAY;
    }

    public ArrayList<FRuteNotVisitModel> getFRUTENOTVISIT() {
        return FRUTENOTVISIT;
    }

    public void setFRUTENOTVISIT(ArrayList<FRuteNotVisitModel> FRUTENOTVISIT) {
        this.FRUTENOTVISIT = FRUTENOTVISIT;
    }

    public ArrayList<FShippingTypeTrxModel> getFSHIPPINGTYPETRX() {
        return FSHIPPINGTYPETRX;
    }

    public void setFSHIPPINGTYPETRX(ArrayList<FShippingTypeTrxModel> FSHIPPINGTYPETRX) {
        this.FSHIPPINGTYPETRX = FSHIPPINGTYPETRX;
    }

    public ArrayList<FCostAdditionalModel> getFCOSTADDITIONAL() {
        return FCOSTADDITIONAL;
    }

    public void setFCOSTADDITIONAL(ArrayList<FCostAdditionalModel> FCOSTADDITIONAL) {
        this.FCOSTADDITIONAL = FCOSTADDITIONAL;
    }

    public ArrayList<FPriceHistFoodModel> getFPRICEHISTFOOD() {
        return FPRICEHISTFOOD;
    }

    public void setFPRICEHISTFOOD(ArrayList<FPriceHistFoodModel> FPRICEHISTFOOD) {
        this.FPRICEHISTFOOD = FPRICEHISTFOOD;
    }

    public ArrayList<FPriceHistFeedModel> getFPRICEHISTFEED() {
        return FPRICEHISTFEED;
    }

    public void setFPRICEHISTFEED(ArrayList<FPriceHistFeedModel> FPRICEHISTFEED) {
        this.FPRICEHISTFEED = FPRICEHISTFEED;
    }

    public ArrayList<SfaShelvingDiscHModel> getSFASHELVINGDISCH() {
        return SFASHELVINGDISCH;
    }

    public void setSFASHELVINGDISCH(ArrayList<SfaShelvingDiscHModel> SFASHELVINGDISCH) {
        this.SFASHELVINGDISCH = SFASHELVINGDISCH;
    }

    public ArrayList<SfaShelvingDiscDModel> getSFASHELVINGDISCD() {
        return SFASHELVINGDISCD;
    }

    public void setSFASHELVINGDISCD(ArrayList<SfaShelvingDiscDModel> SFASHELVINGDISCD) {
        this.SFASHELVINGDISCD = SFASHELVINGDISCD;
    }

    /**
     * Returns the FCUSTMSTNEWBRANCHMA list, which is kept apart from FCUSTMST. Rows in one are
     * never visible through the other's getter.
     */
    public ArrayList<FCustmstNewBranchMaModel> getFCUSTMSTNEWBRANCHMA() {
        return FCUSTMSTNEWBRANCHMA;
    }

    public void setFCUSTMSTNEWBRANCHMA(ArrayList<FCustmstNewBranchMaModel> FCUSTMSTNEWBRANCHMA) {
        this.FCUSTMSTNEWBRANCHMA = FCUSTMSTNEWBRANCHMA;
    }

    public ArrayList<FReasonQRTrxModel> getFREASONQRTRX() {
        return FREASONQRTRX;
    }

    public void setFREASONQRTRX(ArrayList<FReasonQRTrxModel> FREASONQRTRX) {
        this.FREASONQRTRX = FREASONQRTRX;
    }

    public ArrayList<FQROthersTrxModel> getFQROTHERSTRX() {
        return FQROTHERSTRX;
    }

    public void setFQROTHERSTRX(ArrayList<FQROthersTrxModel> FQROTHERSTRX) {
        this.FQROTHERSTRX = FQROTHERSTRX;
    }

    public ArrayList<FMapQRTrxModel> getFMAPQRTRX() {
        return FMAPQRTRX;
    }

    public void setFMAPQRTRX(ArrayList<FMapQRTrxModel> FMAPQRTRX) {
        this.FMAPQRTRX = FMAPQRTRX;
    }

    public ArrayList<FShelvingQtyHModel> getFSHELVINGQTYH() {
        return FSHELVINGQTYH;
    }

    public void setFSHELVINGQTYH(ArrayList<FShelvingQtyHModel> FSHELVINGQTYH) {
        this.FSHELVINGQTYH = FSHELVINGQTYH;
    }

    public ArrayList<FShelvingQtyDModel> getFSHELVINGQTYD() {
        return FSHELVINGQTYD;
    }

    public void setFSHELVINGQTYD(ArrayList<FShelvingQtyDModel> FSHELVINGQTYD) {
        this.FSHELVINGQTYD = FSHELVINGQTYD;
    }

    public ArrayList<SfaShelvingQtyDiscHModel> getSFASHELVINGQTYDISCH() {
        return SFASHELVINGQTYDISCH;
    }

    public void setSFASHELVINGQTYDISCH(ArrayList<SfaShelvingQtyDiscHModel> SFASHELVINGQTYDISCH) {
        this.SFASHELVINGQTYDISCH = SFASHELVINGQTYDISCH;
    }

    public ArrayList<SfaShelvingQtyDiscDModel> getSFASHELVINGQTYDISCD() {
        return SFASHELVINGQTYDISCD;
    }

    public void setSFASHELVINGQTYDISCD(ArrayList<SfaShelvingQtyDiscDModel> SFASHELVINGQTYDISCD) {
        this.SFASHELVINGQTYDISCD = SFASHELVINGQTYDISCD;
    }

    public ArrayList<FSalesmanTrxModel> getFSALESMANTRX() {
        return FSALESMANTRX;
    }

    public void setFSALESMANTRX(ArrayList<FSalesmanTrxModel> FSALESMANTRX) {
        this.FSALESMANTRX = FSALESMANTRX;
    }

    public ArrayList<FCheckDisplayModel> getFCHECKDISPLAY() {
        return FCHECKDISPLAY;
    }

    public void setFCHECKDISPLAY(ArrayList<FCheckDisplayModel> FCHECKDISPLAY) {
        this.FCHECKDISPLAY = FCHECKDISPLAY;
    }

    public ArrayList<FDisplayPrlinModel> getFDISPLAYPRLIN() {
        return FDISPLAYPRLIN;
    }

    public void setFDISPLAYPRLIN(ArrayList<FDisplayPrlinModel> FDISPLAYPRLIN) {
        this.FDISPLAYPRLIN = FDISPLAYPRLIN;
    }

    public ArrayList<FDisplayPrlinD1Model> getFDISPLAYPRLIND1() {
        return FDISPLAYPRLIND1;
    }

    public void setFDISPLAYPRLIND1(ArrayList<FDisplayPrlinD1Model> FDISPLAYPRLIND1) {
        this.FDISPLAYPRLIND1 = FDISPLAYPRLIND1;
    }

    /**
     * Returns the FJUALHHIST list as stored. It is filled only through its own getter or setter,
     * never from FJUALH.
     */
    public ArrayList<FJualHHistModel> getFJUALHHIST() {
        return FJUALHHIST;
    }

    public void setFJUALHHIST(ArrayList<FJualHHistModel> FJUALHHIST) {
        this.FJUALHHIST = FJUALHHIST;
    }

    public ArrayList<FJualD1HistModel> getFJUALD1HIST() {
        return FJUALD1HIST;
    }

    public void setFJUALD1HIST(ArrayList<FJualD1HistModel> FJUALD1HIST) {
        this.FJUALD1HIST = FJUALD1HIST;
    }

    public ArrayList<FDistribusiPrlinModel> getFDISTRIBUSIPRLIN() {
        return FDISTRIBUSIPRLIN;
    }

    public void setFDISTRIBUSIPRLIN(ArrayList<FDistribusiPrlinModel> FDISTRIBUSIPRLIN) {
        this.FDISTRIBUSIPRLIN = FDISTRIBUSIPRLIN;
    }

    public ArrayList<FDistribusiPrlinD1Model> getFDISTRIBUSIPRLIND1() {
        return FDISTRIBUSIPRLIND1;
    }

    public void setFDISTRIBUSIPRLIND1(ArrayList<FDistribusiPrlinD1Model> FDISTRIBUSIPRLIND1) {
        this.FDISTRIBUSIPRLIND1 = FDISTRIBUSIPRLIND1;
    }

    public ArrayList<FProjectModel> getFPROJECT() {
        return FPROJECT;
    }

    public void setFPROJECT(ArrayList<FProjectModel> FPROJECT) {
        this.FPROJECT = FPROJECT;
    }

    public ArrayList<FServiceTrxModel> getFSERVICETRX() {
        return FSERVICETRX;
    }

    public void setFSERVICETRX(ArrayList<FServiceTrxModel> FSERVICETRX) {
        this.FSERVICETRX = FSERVICETRX;
    }

    public ArrayList<FSegmentTrxModel> getFSEGMENTTRX() {
        return FSEGMENTTRX;
    }

    public void setFSEGMENTTRX(ArrayList<FSegmentTrxModel> FSEGMENTTRX) {
        this.FSEGMENTTRX = FSEGMENTTRX;
    }

    public ArrayList<FDeliveryPlanModel> getFDELIVERYPLAN() {
        return FDELIVERYPLAN;
    }

    public void setFDELIVERYPLAN(ArrayList<FDeliveryPlanModel> FDELIVERYPLAN) {
        this.FDELIVERYPLAN = FDELIVERYPLAN;
    }

    public ArrayList<FaxAttachModel> getFAXATTACH() {
        return FAXATTACH;
    }

    public void setFAXATTACH(ArrayList<FaxAttachModel> FAXATTACH) {
        this.FAXATTACH = FAXATTACH;
    }

    /**
     * Returns FLOSTTRX, which is separate from FREASONLOSTTRX. Each has its own model type and its
     * own setter.
     */
    public ArrayList<FLostTrxModel> getFLOSTTRX() {
        return FLOSTTRX;
    }

    /**
     * The parameter is named LOSTTRX, but the assignment still goes to the FLOSTTRX field through
     * this, so it behaves exactly like the other list setters. Passing null is stored as null, as
     * elsewhere.
     */
    public void setFLOSTTRX(ArrayList<FLostTrxModel> LOSTTRX) {
        this.FLOSTTRX = LOSTTRX;
    }

    public ArrayList<FCompetitiveTrxModel> getFCOMPETITIVETRX() {
        return FCOMPETITIVETRX;
    }

    public void setFCOMPETITIVETRX(ArrayList<FCompetitiveTrxModel> FCOMPETITIVETRX) {
        this.FCOMPETITIVETRX = FCOMPETITIVETRX;
    }

    public ArrayList<FMasterPopulasiModel> getFMASTERPOPULASI() {
        return FMASTERPOPULASI;
    }

    public void setFMASTERPOPULASI(ArrayList<FMasterPopulasiModel> FMASTERPOPULASI) {
        this.FMASTERPOPULASI = FMASTERPOPULASI;
    }

    public ArrayList<FReasonLostTrxModel> getFREASONLOSTTRX() {
        return FREASONLOSTTRX;
    }

    public void setFREASONLOSTTRX(ArrayList<FReasonLostTrxModel> FREASONLOSTTRX) {
        this.FREASONLOSTTRX = FREASONLOSTTRX;
    }

    /**
     * FUNITDT, FUNITOT and FUNITSP each return only their own list. Reading one does not combine
     * rows from the others.
     */
    public ArrayList<FUnitDTModel> getFUNITDT() {
        return FUNITDT;
    }

    public void setFUNITDT(ArrayList<FUnitDTModel> FUNITDT) {
        this.FUNITDT = FUNITDT;
    }

    public ArrayList<FUnitOTModel> getFUNITOT() {
        return FUNITOT;
    }

    public void setFUNITOT(ArrayList<FUnitOTModel> FUNITOT) {
        this.FUNITOT = FUNITOT;
    }

    public ArrayList<FUnitSPModel> getFUNITSP() {
        return FUNITSP;
    }

    public void setFUNITSP(ArrayList<FUnitSPModel> FUNITSP) {
        this.FUNITSP = FUNITSP;
    }

    /**
     * Returns the live FFOTO list. Rows added through it stay referenced by this object until
     * setFFOTO replaces the list.
     */
    public ArrayList<FFotoModel> getFFOTO() {
        return FFOTO;
    }

    /**
     * Stores the caller's list as the new FFOTO section. The caller's later changes to that list
     * show up here, since no copy is made.
     */
    public void setFFOTO(ArrayList<FFotoModel> FFOTO) {
        this.FFOTO = FFOTO;
    }
}
