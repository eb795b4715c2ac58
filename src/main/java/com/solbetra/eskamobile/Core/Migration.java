/*
 * Brings the local SQLite schema into line with a fixed list of annotated model classes. The
 * Context constructor registers the database helpers in VariableConfig, reads the existing table
 * names once, and then runs onCheck on each model in turn. A model whose @Table name is missing
 * gets a CREATE TABLE built from its getter-backed @Column fields; for an existing table, each
 * model field is checked against the stored columns. Missing ordinary columns are added with ALTER
 * TABLE, while a missing primary-key column makes checkField copy the rows to migration_table,
 * drop and recreate the table, and copy the old columns back. Every statement goes through runSQL,
 * which wraps it in its own transaction and logs failures instead of throwing; the second
 * constructor adds one named column on demand.
 */
package com.solbetra.eskamobile.Core;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.DAOImpl.DatabaseServiceDAOImpl;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;
import com.solbetra.eskamobile.Helper.DatabaseBackupHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.AlertDModel;
import com.solbetra.eskamobile.Model.AlertDTrxModel;
import com.solbetra.eskamobile.Model.AlertHModel;
import com.solbetra.eskamobile.Model.AlertHTrxModel;
import com.solbetra.eskamobile.Model.AlertLvlModel;
import com.solbetra.eskamobile.Model.AlertParamModel;
import com.solbetra.eskamobile.Model.AlertParamMtxModel;
import com.solbetra.eskamobile.Model.AppMonitorModel;
import com.solbetra.eskamobile.Model.DashboardVisitModel;
import com.solbetra.eskamobile.Model.FAbsentModel;
import com.solbetra.eskamobile.Model.FAgendaModel;
import com.solbetra.eskamobile.Model.FAktivitasModel;
import com.solbetra.eskamobile.Model.FAktkomptModel;
import com.solbetra.eskamobile.Model.FArCheqModel;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArHistModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReasonModel;
import com.solbetra.eskamobile.Model.FArReturModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FAssetModel;
import com.solbetra.eskamobile.Model.FAssetTrxModel;
import com.solbetra.eskamobile.Model.FAttachmentModel;
import com.solbetra.eskamobile.Model.FBOModel;
import com.solbetra.eskamobile.Model.FBalanceStsModel;
import com.solbetra.eskamobile.Model.FBankModel;
import com.solbetra.eskamobile.Model.FBiayaModel;
import com.solbetra.eskamobile.Model.FBranchMaModel;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FCheckDisplayModel;
import com.solbetra.eskamobile.Model.FCheqModel;
import com.solbetra.eskamobile.Model.FClassificationModel;
import com.solbetra.eskamobile.Model.FClassoutPrcModel;
import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FCostComponentModel;
import com.solbetra.eskamobile.Model.FCurrencyExchangeRateModel;
import com.solbetra.eskamobile.Model.FCurrencyModel;
import com.solbetra.eskamobile.Model.FCurrencyVsCountryModel;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FCustmstSuggestModel;
import com.solbetra.eskamobile.Model.FCusttvModel;
import com.solbetra.eskamobile.Model.FDayModel;
import com.solbetra.eskamobile.Model.FDeliverCalculateModel;
import com.solbetra.eskamobile.Model.FDeliverD2Model;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FDeliverModel;
import com.solbetra.eskamobile.Model.FDeliverNoteSfaModel;
import com.solbetra.eskamobile.Model.FDeliverSPModel;
import com.solbetra.eskamobile.Model.FDepartmentModel;
import com.solbetra.eskamobile.Model.FDiscD5Model;
import com.solbetra.eskamobile.Model.FDiscFreightModel;
import com.solbetra.eskamobile.Model.FDiscHModel;
import com.solbetra.eskamobile.Model.FDisplayModel;
import com.solbetra.eskamobile.Model.FDisplayMstModel;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;
import com.solbetra.eskamobile.Model.FDistrikModel;
import com.solbetra.eskamobile.Model.FFlagInputModel;
import com.solbetra.eskamobile.Model.FFlavourModel;
import com.solbetra.eskamobile.Model.FFotoModel;
import com.solbetra.eskamobile.Model.FGdiscModel;
import com.solbetra.eskamobile.Model.FGhargaModel;
import com.solbetra.eskamobile.Model.FGiftOutsideDModel;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.solbetra.eskamobile.Model.FGiroModel;
import com.solbetra.eskamobile.Model.FGroupProdCustPromoD1Model;
import com.solbetra.eskamobile.Model.FGroupProdCustPromoD2Model;
import com.solbetra.eskamobile.Model.FGroupProdCustPromoD3Model;
import com.solbetra.eskamobile.Model.FGroupProdCustPromoD8Model;
import com.solbetra.eskamobile.Model.FGroupProdCustPromoD9Model;
import com.solbetra.eskamobile.Model.FGroupProdCustPromoHModel;
import com.solbetra.eskamobile.Model.FGroupProdCustPromoProductModel;
import com.solbetra.eskamobile.Model.FGroupSalesModel;
import com.solbetra.eskamobile.Model.FGrowthProductModel;
import com.solbetra.eskamobile.Model.FGrupoutModel;
import com.solbetra.eskamobile.Model.FGudangBranchModel;
import com.solbetra.eskamobile.Model.FIndustriModel;
import com.solbetra.eskamobile.Model.FInsentifClassModel;
import com.solbetra.eskamobile.Model.FInsentifHModel;
import com.solbetra.eskamobile.Model.FInsentifKategoriD1Model;
import com.solbetra.eskamobile.Model.FInsentifKategoriModel;
import com.solbetra.eskamobile.Model.FInsentifMapD1Model;
import com.solbetra.eskamobile.Model.FInsentifMapModel;
import com.solbetra.eskamobile.Model.FInsentifPeriodModel;
import com.solbetra.eskamobile.Model.FInsentifThresholdModel;
import com.solbetra.eskamobile.Model.FJualD1HistModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualD1SuggestModel;
import com.solbetra.eskamobile.Model.FJualHHistModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FJualHSuggestModel;
import com.solbetra.eskamobile.Model.FKabupatenModel;
import com.solbetra.eskamobile.Model.FKategoriModel;
import com.solbetra.eskamobile.Model.FKecamatanModel;
import com.solbetra.eskamobile.Model.FKelurahanModel;
import com.solbetra.eskamobile.Model.FKomoditiTypeoutModel;
import com.solbetra.eskamobile.Model.FKompAvModel;
import com.solbetra.eskamobile.Model.FKplD1MTDModel;
import com.solbetra.eskamobile.Model.FKplModel;
import com.solbetra.eskamobile.Model.FKplPriceModel;
import com.solbetra.eskamobile.Model.FLastOrderDModel;
import com.solbetra.eskamobile.Model.FLastOrderHModel;
import com.solbetra.eskamobile.Model.FLastStokoutModel;
import com.solbetra.eskamobile.Model.FLocSlsModel;
import com.solbetra.eskamobile.Model.FLocationModel;
import com.solbetra.eskamobile.Model.FLostToModel;
import com.solbetra.eskamobile.Model.FLostTrxModel;
import com.solbetra.eskamobile.Model.FLttkkDModel;
import com.solbetra.eskamobile.Model.FLttkkDTrxModel;
import com.solbetra.eskamobile.Model.FLttkkHModel;
import com.solbetra.eskamobile.Model.FLttkkHTrxModel;
import com.solbetra.eskamobile.Model.FLttkkMarketVDTrxModel;
import com.solbetra.eskamobile.Model.FLttkkMarketVHModel;
import com.solbetra.eskamobile.Model.FLttkkMarketVHTrxModel;
import com.solbetra.eskamobile.Model.FLttkkTrxModel;
import com.solbetra.eskamobile.Model.FMDiscModel;
import com.solbetra.eskamobile.Model.FMapBranchModel;
import com.solbetra.eskamobile.Model.FMapQRModel;
import com.solbetra.eskamobile.Model.FMapQRTrxModel;
import com.solbetra.eskamobile.Model.FMappingProdWarehouseModel;
import com.solbetra.eskamobile.Model.FMappingSoShipModel;
import com.solbetra.eskamobile.Model.FMasterAuditModel;
import com.solbetra.eskamobile.Model.FMasterCatalogModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.Model.FMasterPrcModel;
import com.solbetra.eskamobile.Model.FMasterTempModel;
import com.solbetra.eskamobile.Model.FMasterUomModel;
import com.solbetra.eskamobile.Model.FMenuD1Model;
import com.solbetra.eskamobile.Model.FMenuD2Model;
import com.solbetra.eskamobile.Model.FMenuD3Model;
import com.solbetra.eskamobile.Model.FMenuD8Model;
import com.solbetra.eskamobile.Model.FMenuD9Model;
import com.solbetra.eskamobile.Model.FMenuHModel;
import com.solbetra.eskamobile.Model.FMenuListModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FMslD1Model;
import com.solbetra.eskamobile.Model.FMslD2Model;
import com.solbetra.eskamobile.Model.FMslD3Model;
import com.solbetra.eskamobile.Model.FMslD6Model;
import com.solbetra.eskamobile.Model.FMslD8Model;
import com.solbetra.eskamobile.Model.FMslD9Model;
import com.solbetra.eskamobile.Model.FMslHModel;
import com.solbetra.eskamobile.Model.FMslProductModel;
import com.solbetra.eskamobile.Model.FMssD1Model;
import com.solbetra.eskamobile.Model.FMssD2Model;
import com.solbetra.eskamobile.Model.FMssD3Model;
import com.solbetra.eskamobile.Model.FMssD8Model;
import com.solbetra.eskamobile.Model.FMssD9Model;
import com.solbetra.eskamobile.Model.FMssHModel;
import com.solbetra.eskamobile.Model.FMssProductModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyD1Model;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyD2Model;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyD3Model;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyD8Model;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyD9Model;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyHModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyProductModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyTypeTrxModel;
import com.solbetra.eskamobile.Model.FNoteModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FNpdD1Model;
import com.solbetra.eskamobile.Model.FNpdD2Model;
import com.solbetra.eskamobile.Model.FNpdD3Model;
import com.solbetra.eskamobile.Model.FNpdD8Model;
import com.solbetra.eskamobile.Model.FNpdD9Model;
import com.solbetra.eskamobile.Model.FNpdHModel;
import com.solbetra.eskamobile.Model.FNpdProductModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FOrderHSuggestModel;
import com.solbetra.eskamobile.Model.FOrderMaxD11Model;
import com.solbetra.eskamobile.Model.FOrderMaxD12Model;
import com.solbetra.eskamobile.Model.FOrderMaxD1Model;
import com.solbetra.eskamobile.Model.FOrderMaxD4Model;
import com.solbetra.eskamobile.Model.FOrderMaxD8Model;
import com.solbetra.eskamobile.Model.FOrderMinD11Model;
import com.solbetra.eskamobile.Model.FOrderMinD12Model;
import com.solbetra.eskamobile.Model.FOrderMinD1Model;
import com.solbetra.eskamobile.Model.FOrderMinD4Model;
import com.solbetra.eskamobile.Model.FOrderMinD8Model;
import com.solbetra.eskamobile.Model.FOrderOOSModel;
import com.solbetra.eskamobile.Model.FOutletTagModel;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.FPayOthersModel;
import com.solbetra.eskamobile.Model.FPckdiscModel;
import com.solbetra.eskamobile.Model.FPckompetitorModel;
import com.solbetra.eskamobile.Model.FPckomptModel;
import com.solbetra.eskamobile.Model.FPeriodeModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FPlaceVisitModel;
import com.solbetra.eskamobile.Model.FPlanogramDModel;
import com.solbetra.eskamobile.Model.FPlanogramHModel;
import com.solbetra.eskamobile.Model.FPlantModel;
import com.solbetra.eskamobile.Model.FPluModel;
import com.solbetra.eskamobile.Model.FPostalCodeTrxModel;
import com.solbetra.eskamobile.Model.FPouD3Model;
import com.solbetra.eskamobile.Model.FPouHModel;
import com.solbetra.eskamobile.Model.FPouProductModel;
import com.solbetra.eskamobile.Model.FPrefixPonoModel;
import com.solbetra.eskamobile.Model.FPriceFeedModel;
import com.solbetra.eskamobile.Model.FPriceFeedRemarksModel;
import com.solbetra.eskamobile.Model.FPriceFoodModel;
import com.solbetra.eskamobile.Model.FPriceHistFeedModel;
import com.solbetra.eskamobile.Model.FPriceHistFoodModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FPriceProdKompDModel;
import com.solbetra.eskamobile.Model.FPriceProdKompHModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;
import com.solbetra.eskamobile.Model.FProductAdsModel;
import com.solbetra.eskamobile.Model.FProjectHisModel;
import com.solbetra.eskamobile.Model.FProjectModel;
import com.solbetra.eskamobile.Model.FProjectSModel;
import com.solbetra.eskamobile.Model.FPromoDispModel;
import com.solbetra.eskamobile.Model.FProvinsiModel;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;
import com.solbetra.eskamobile.Model.FRRDoiModel;
import com.solbetra.eskamobile.Model.FRRDoiNewModel;
import com.solbetra.eskamobile.Model.FReasonBModel;
import com.solbetra.eskamobile.Model.FReasonFocusModel;
import com.solbetra.eskamobile.Model.FReasonGStockModel;
import com.solbetra.eskamobile.Model.FReasonGiftModel;
import com.solbetra.eskamobile.Model.FReasonLostModel;
import com.solbetra.eskamobile.Model.FReasonLostTrxModel;
import com.solbetra.eskamobile.Model.FReasonPartialModel;
import com.solbetra.eskamobile.Model.FReasonPopModel;
import com.solbetra.eskamobile.Model.FReasonQRTrxModel;
import com.solbetra.eskamobile.Model.FReasonReturModel;
import com.solbetra.eskamobile.Model.FReasonReturNFullModel;
import com.solbetra.eskamobile.Model.FReasonSampleModel;
import com.solbetra.eskamobile.Model.FReasonSwapModel;
import com.solbetra.eskamobile.Model.FReasonTFModel;
import com.solbetra.eskamobile.Model.FReasonTolakModel;
import com.solbetra.eskamobile.Model.FReasonTrxModel;
import com.solbetra.eskamobile.Model.FReasonVispopModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.solbetra.eskamobile.Model.FRuteDayGModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Model.FRuteNotVisitModel;
import com.solbetra.eskamobile.Model.FSalesFacilityCapacityModel;
import com.solbetra.eskamobile.Model.FSalesFacilityMerkModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Model.FSalesFacilityTypeModel;
import com.solbetra.eskamobile.Model.FSalesmanDistModel;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.FSalesmanTokenModel;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.Model.FSalesmanTrxTmpModel;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.Model.FSegmentModel;
import com.solbetra.eskamobile.Model.FSegmentTrxHisModel;
import com.solbetra.eskamobile.Model.FSegmentTrxModel;
import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.Model.FSellInHModel;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.solbetra.eskamobile.Model.FServiceModel;
import com.solbetra.eskamobile.Model.FServiceTrxModel;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.Model.FShelfingHModel;
import com.solbetra.eskamobile.Model.FShelfingRegistModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;
import com.solbetra.eskamobile.Model.FShipToModel;
import com.solbetra.eskamobile.Model.FShippingTypeMapBranchModel;
import com.solbetra.eskamobile.Model.FShippingTypeModel;
import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;
import com.solbetra.eskamobile.Model.FShopperModel;
import com.solbetra.eskamobile.Model.FShopperPhotoModel;
import com.solbetra.eskamobile.Model.FShopperTrxModel;
import com.solbetra.eskamobile.Model.FStatusKepemilikanModel;
import com.solbetra.eskamobile.Model.FStatusRetSwModel;
import com.solbetra.eskamobile.Model.FStockGudangModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxHistModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Model.FStokoutGenModel;
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;
import com.solbetra.eskamobile.Model.FSubBrandModel;
import com.solbetra.eskamobile.Model.FSurveyPhotosModel;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.Model.FTReturModel;
import com.solbetra.eskamobile.Model.FTargetD3Model;
import com.solbetra.eskamobile.Model.FTargetD3PrdModel;
import com.solbetra.eskamobile.Model.FTargetD4PrdModel;
import com.solbetra.eskamobile.Model.FTargetMDModel;
import com.solbetra.eskamobile.Model.FTargetModel;
import com.solbetra.eskamobile.Model.FTargetSlmCstModel;
import com.solbetra.eskamobile.Model.FTargetSlmModel;
import com.solbetra.eskamobile.Model.FTopByPrlinModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Model.FTpr3D1Model;
import com.solbetra.eskamobile.Model.FTpr3D2Model;
import com.solbetra.eskamobile.Model.FTpr3D3Model;
import com.solbetra.eskamobile.Model.FTpr3D5Model;
import com.solbetra.eskamobile.Model.FTpr3D6Model;
import com.solbetra.eskamobile.Model.FTpr3D8Model;
import com.solbetra.eskamobile.Model.FTpr3D9Model;
import com.solbetra.eskamobile.Model.FTpr3HModel;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.Model.FTransaksiPendingDModel;
import com.solbetra.eskamobile.Model.FTransaksiPendingHModel;
import com.solbetra.eskamobile.Model.FTrgtSlmCstModel;
import com.solbetra.eskamobile.Model.FTukarProdukModel;
import com.solbetra.eskamobile.Model.FTypeBangunanModel;
import com.solbetra.eskamobile.Model.FTypeJalanModel;
import com.solbetra.eskamobile.Model.FTypeProModel;
import com.solbetra.eskamobile.Model.FTypeoutModel;
import com.solbetra.eskamobile.Model.FUltimateDestModel;
import com.solbetra.eskamobile.Model.FUnitDTModel;
import com.solbetra.eskamobile.Model.FUnitOTModel;
import com.solbetra.eskamobile.Model.FUnitSPModel;
import com.solbetra.eskamobile.Model.FUnloadingDModel;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.Model.FVendorModel;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.FVisitNoteModel;
import com.solbetra.eskamobile.Model.FaxAttachHisModel;
import com.solbetra.eskamobile.Model.FaxAttachModel;
import com.solbetra.eskamobile.Model.FeatureMonitorModel;
import com.solbetra.eskamobile.Model.GMCustCatModel;
import com.solbetra.eskamobile.Model.GMCustCounterTypeModel;
import com.solbetra.eskamobile.Model.GMCustLocationModel;
import com.solbetra.eskamobile.Model.GMCustMarketModel;
import com.solbetra.eskamobile.Model.GMCustRayonModel;
import com.solbetra.eskamobile.Model.GMCustTitleModel;
import com.solbetra.eskamobile.Model.GMCustTypeLevel2Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel3Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel4Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel5Model;
import com.solbetra.eskamobile.Model.GMCustWilayahModel;
import com.solbetra.eskamobile.Model.ImPrdMasterBundlingModel;
import com.solbetra.eskamobile.Model.ImStockBalanceModel;
import com.solbetra.eskamobile.Model.MComodityModel;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealLvModel;
import com.solbetra.eskamobile.Model.MSDealMModel;
import com.solbetra.eskamobile.Model.MSDealMPrdBModel;
import com.solbetra.eskamobile.Model.MSDealMPrdModel;
import com.solbetra.eskamobile.Model.MSDealRModel;
import com.solbetra.eskamobile.Model.MSDealRPrdBModel;
import com.solbetra.eskamobile.Model.MSDealRPrdModel;
import com.solbetra.eskamobile.Model.MSDealRcBeatModel;
import com.solbetra.eskamobile.Model.MSDealRcCatModel;
import com.solbetra.eskamobile.Model.MSDealRcClasModel;
import com.solbetra.eskamobile.Model.MSDealRcCntrModel;
import com.solbetra.eskamobile.Model.MSDealRcCustModel;
import com.solbetra.eskamobile.Model.MSDealRcDsrtkModel;
import com.solbetra.eskamobile.Model.MSDealRcGrpModel;
import com.solbetra.eskamobile.Model.MSDealRcIndsModel;
import com.solbetra.eskamobile.Model.MSDealRcLocModel;
import com.solbetra.eskamobile.Model.MSDealRcMrktModel;
import com.solbetra.eskamobile.Model.MSDealRcSbeatModel;
import com.solbetra.eskamobile.Model.MSDealRcTopModel;
import com.solbetra.eskamobile.Model.MSDealRcTypModel;
import com.solbetra.eskamobile.Model.MSDealRlsModel;
import com.solbetra.eskamobile.Model.MSDealRoBrModel;
import com.solbetra.eskamobile.Model.MSDealRoEnModel;
import com.solbetra.eskamobile.Model.MSDealRoRgModel;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv10Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv11Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv12Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv2Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv3Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv4Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv5Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv6Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv7Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv8Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdLv9Model;
import com.solbetra.eskamobile.Model.MSDealRpPrdlnModel;
import com.solbetra.eskamobile.Model.MSDealRpPrinModel;
import com.solbetra.eskamobile.Model.MSDealRpProductModel;
import com.solbetra.eskamobile.Model.MSDealSPIFModel;
import com.solbetra.eskamobile.Model.MSDealSPIModel;
import com.solbetra.eskamobile.Model.MSDealSlModel;
import com.solbetra.eskamobile.Model.MobileConfigModel;
import com.solbetra.eskamobile.Model.MobileServiceModel;
import com.solbetra.eskamobile.Model.PerfectStoreModel;
import com.solbetra.eskamobile.Model.Price2HModel;
import com.solbetra.eskamobile.Model.Price2RcBeatModel;
import com.solbetra.eskamobile.Model.Price2RcCatModel;
import com.solbetra.eskamobile.Model.Price2RcClasModel;
import com.solbetra.eskamobile.Model.Price2RcCntrModel;
import com.solbetra.eskamobile.Model.Price2RcCustModel;
import com.solbetra.eskamobile.Model.Price2RcDstrkModel;
import com.solbetra.eskamobile.Model.Price2RcGrpModel;
import com.solbetra.eskamobile.Model.Price2RcIndsModel;
import com.solbetra.eskamobile.Model.Price2RcLocModel;
import com.solbetra.eskamobile.Model.Price2RcMrktModel;
import com.solbetra.eskamobile.Model.Price2RcSbeatModel;
import com.solbetra.eskamobile.Model.Price2RcTopModel;
import com.solbetra.eskamobile.Model.Price2RcTypModel;
import com.solbetra.eskamobile.Model.Price2RlsModel;
import com.solbetra.eskamobile.Model.Price2RoBrModel;
import com.solbetra.eskamobile.Model.Price2RoEnModel;
import com.solbetra.eskamobile.Model.Price2RoRgModel;
import com.solbetra.eskamobile.Model.Price2RpProductModel;
import com.solbetra.eskamobile.Model.RptAppMonitorModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvDailyModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvMtdModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvYtdModel;
import com.solbetra.eskamobile.Model.RptFeatureMonitorModel;
import com.solbetra.eskamobile.Model.RptProdNotecBrandModel;
import com.solbetra.eskamobile.Model.RptProdNotecSFModel;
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
import com.solbetra.eskamobile.Model.SfaSurveyAdvAttrModel;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyD2Model;
import com.solbetra.eskamobile.Model.SfaSurveyDeviceMenusModel;
import com.solbetra.eskamobile.Model.SfaSurveyFillSuggestModel;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.Model.StorageFileModel;
import com.solbetra.eskamobile.Model.TBiayaModel;
import com.solbetra.eskamobile.Model.TVisitModel;
import com.solbetra.eskamobile.Model.TempOrderHistModel;
import com.solbetra.eskamobile.Model.TypeOrderModel;
import com.solbetra.eskamobile.Model.ZCallStatusModel;
import com.solbetra.eskamobile.Model.ZMasterModel;
import com.solbetra.eskamobile.Model.ZOrderedBrandModel;
import com.solbetra.eskamobile.Model.ZPerformanceModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * All schema work is done by the two constructors, and every other method is a private helper, so
 * building an instance is how a caller triggers a migration. An instance returns no result:
 * failures show up only in the logs written through LogHelper and Log.
 */
public class Migration {

    /**
     * Handed to VariableConfig.getDatabase by every database step and to each
     * DatabaseServiceDAOImpl; only the Context constructor assigns it.
     */
    private Context context;
    /**
     * Names of the tables that existed when the Context constructor ran; checkTable searches it,
     * and nothing adds a table that createTable makes during the same run.
     */
    private ArrayList<String> tables;

    /**
     * Does the whole check during construction, in a fixed order: helpers first, then the table
     * list, then one onCheck per model. The helpers must be in place before readAllTable and
     * before any runSQL call, because every database step below fetches the database through
     * VariableConfig rather than holding a reference.
     */
    public Migration(Context context){
        this.context = context;
        // Sets the database helper and the backup helper in VariableConfig, both built from this
        // context; later steps in this class reach the database only through
        // VariableConfig.getDatabase.
        VariableConfig.setDatabase(new DatabaseHelper(context));
        VariableConfig.setDatabaseBackup(new DatabaseBackupHelper(context));
        DatabaseServiceDAOImpl databaseServiceDAOImpl = new DatabaseServiceDAOImpl(context);
        // Read once, before any model is checked; tables added by createTable during this run are
        // not appended, so every checkTable call compares against the schema as it stood at this
        // point.
        tables = databaseServiceDAOImpl.readAllTable();

        // Each call stands alone. createTable emits no FOREIGN KEY or REFERENCES clause, so the
        // order of models does not affect creation, and onCheck logs any failure itself, so one
        // bad model does not stop the rest of the list.
        onCheck(AlertDModel.class);
        onCheck(AlertDTrxModel.class);
        onCheck(AlertHModel.class);
        onCheck(AlertHTrxModel.class);
        onCheck(AlertLvlModel.class);
        onCheck(AlertParamModel.class);
        onCheck(AlertParamMtxModel.class);
        onCheck(AppMonitorModel.class);
        onCheck(DashboardVisitModel.class);
        onCheck(FAbsentModel.class);
        onCheck(FAgendaModel.class);
        onCheck(FAktivitasModel.class);
        onCheck(FAktkomptModel.class);
        onCheck(FArCheqModel.class);
        onCheck(FArCndnModel.class);
        onCheck(FArModel.class);
        onCheck(FArGiroModel.class);
        onCheck(FArHistModel.class);
        onCheck(FArOthersModel.class);
        onCheck(FArReasonModel.class);
        onCheck(FArReturModel.class);
        onCheck(FArTransModel.class);
        onCheck(FBankModel.class);
        onCheck(FBiayaModel.class);
        onCheck(FBOModel.class);
        onCheck(FBrandModel.class);
        onCheck(FCheqModel.class);
        onCheck(FClassificationModel.class);
        onCheck(FClassoutPrcModel.class);
        onCheck(FCustcard1Model.class);
        onCheck(FCustcardModel.class);
        onCheck(FCustmstModel.class);
        onCheck(FCustmstPrcModel.class);
        onCheck(FCustmstSuggestModel.class);
        onCheck(FCusttvModel.class);
        onCheck(FDayModel.class);
        onCheck(FDepartmentModel.class);
        onCheck(FDiscD5Model.class);
        onCheck(FDiscFreightModel.class);
        onCheck(FDiscHModel.class);
        onCheck(FDistrikModel.class);
        onCheck(FeatureMonitorModel.class);
        onCheck(FFlagInputModel.class);
        onCheck(FFlavourModel.class);
        onCheck(FFotoModel.class);
        onCheck(FGdiscModel.class);
        onCheck(FGhargaModel.class);
        onCheck(FGiftOutsideDModel.class);
        onCheck(FGiftOutsideHModel.class);
        onCheck(FGiftProductDModel.class);
        onCheck(FGiftProductHModel.class);
        onCheck(FGiroModel.class);
        onCheck(FGroupSalesModel.class);
        onCheck(FGrowthProductModel.class);
        onCheck(FGrupoutModel.class);
        onCheck(FIndustriModel.class);
        onCheck(FInsentifClassModel.class);
        onCheck(FInsentifHModel.class);
        onCheck(FInsentifKategoriD1Model.class);
        onCheck(FInsentifKategoriModel.class);
        onCheck(FInsentifMapD1Model.class);
        onCheck(FInsentifMapModel.class);
        onCheck(FInsentifPeriodModel.class);
        onCheck(FInsentifThresholdModel.class);
        onCheck(FJualD1Model.class);
        onCheck(FJualD1SuggestModel.class);
        onCheck(FJualHModel.class);
        onCheck(FJualHSuggestModel.class);
        onCheck(FKabupatenModel.class);
        onCheck(FKategoriModel.class);
        onCheck(FKecamatanModel.class);
        onCheck(FKelurahanModel.class);
        onCheck(FKomoditiTypeoutModel.class);
        onCheck(FKompAvModel.class);
        onCheck(FKplModel.class);
        onCheck(FKplPriceModel.class);
        onCheck(FKplD1MTDModel.class);
        onCheck(FLastStokoutModel.class);
        onCheck(FLocationModel.class);
        onCheck(FLocSlsModel.class);
        onCheck(FLttkkDModel.class);
        onCheck(FLttkkDTrxModel.class);
        onCheck(FLttkkHModel.class);
        onCheck(FLttkkHTrxModel.class);
        onCheck(FLttkkMarketVDTrxModel.class);
        onCheck(FLttkkMarketVHModel.class);
        onCheck(FLttkkMarketVHTrxModel.class);
        onCheck(FLttkkTrxModel.class);
        onCheck(FMapBranchModel.class);
        onCheck(FMasterCatalogModel.class);
        onCheck(FMasterModel.class);
        onCheck(FMasterPrcModel.class);
        onCheck(FMasterTempModel.class);
        onCheck(FMasterUomModel.class);
        onCheck(FMapQRModel.class);
        onCheck(FMDiscModel.class);
        onCheck(FMenuD1Model.class);
        onCheck(FMenuD2Model.class);
        onCheck(FMenuD3Model.class);
        onCheck(FMenuD8Model.class);
        onCheck(FMenuD9Model.class);
        onCheck(FMenuHModel.class);
        onCheck(FMenuListModel.class);
        onCheck(FMenuModel.class);
        onCheck(FMslD1Model.class);
        onCheck(FMslD2Model.class);
        onCheck(FMslD3Model.class);
        onCheck(FMslD6Model.class);
        onCheck(FMslD8Model.class);
        onCheck(FMslD9Model.class);
        onCheck(FMslHModel.class);
        onCheck(FMslProductModel.class);
        onCheck(FMssD1Model.class);
        onCheck(FMssD2Model.class);
        onCheck(FMssD3Model.class);
        onCheck(FMssD8Model.class);
        onCheck(FMssD9Model.class);
        onCheck(FMssHModel.class);
        onCheck(FMssProductModel.class);
        onCheck(FMstGiftOutModel.class);
        onCheck(FMstMaxMinQtyD1Model.class);
        onCheck(FMstMaxMinQtyD2Model.class);
        onCheck(FMstMaxMinQtyD3Model.class);
        onCheck(FMstMaxMinQtyD8Model.class);
        onCheck(FMstMaxMinQtyD9Model.class);
        onCheck(FMstMaxMinQtyHModel.class);
        onCheck(FMstMaxMinQtyProductModel.class);
        onCheck(FMstMaxMinQtyTypeTrxModel.class);
        onCheck(FNotecModel.class);
        onCheck(FNoteModel.class);
        onCheck(FNpdD1Model.class);
        onCheck(FNpdD2Model.class);
        onCheck(FNpdD3Model.class);
        onCheck(FNpdD8Model.class);
        onCheck(FNpdD9Model.class);
        onCheck(FNpdHModel.class);
        onCheck(FNpdProductModel.class);
        onCheck(FOrderD1Model.class);
        onCheck(FOrderD1SuggestModel.class);
        onCheck(FOrderFreightModel.class);
        onCheck(FOrderHModel.class);
        onCheck(FOrderHSuggestModel.class);
        onCheck(FOrderMaxD1Model.class);
        onCheck(FOrderMaxD4Model.class);
        onCheck(FOrderMaxD8Model.class);
        onCheck(FOrderMaxD11Model.class);
        onCheck(FOrderMaxD12Model.class);
        onCheck(FOrderMinD1Model.class);
        onCheck(FOrderMinD4Model.class);
        onCheck(FOrderMinD8Model.class);
        onCheck(FOrderMinD11Model.class);
        onCheck(FOrderMinD12Model.class);
        onCheck(FOrderOOSModel.class);
        onCheck(FOutletTagModel.class);
        onCheck(FParamModel.class);
        onCheck(FPayOthersModel.class);
        onCheck(FPckdiscModel.class);
        onCheck(FPckompetitorModel.class);
        onCheck(FPckomptModel.class);
        onCheck(FPeriodeModel.class);
        onCheck(FPiutangModel.class);
        onCheck(FPlanogramDModel.class);
        onCheck(FPlanogramHModel.class);
        onCheck(FPostalCodeTrxModel.class);
        onCheck(FPouHModel.class);
        onCheck(FPouD3Model.class);
        onCheck(FPouProductModel.class);
        onCheck(FPrefixPonoModel.class);
        onCheck(FPriceModel.class);
        onCheck(FPriceProdKompDModel.class);
        onCheck(FPriceProdKompHModel.class);
        onCheck(FPrlinModel.class);
        onCheck(FPrlinPrcModel.class);
        onCheck(FProductAdsModel.class);
        onCheck(FPromoDispModel.class);
        onCheck(FProvinsiModel.class);
        onCheck(FQROthersTrxModel.class);
        onCheck(FReasonBModel.class);
        onCheck(FReasonFocusModel.class);
        onCheck(FReasonGStockModel.class);
        onCheck(FReasonPopModel.class);
        onCheck(FReasonQRTrxModel.class);
        onCheck(FReasonTFModel.class);
        onCheck(FReasonTrxModel.class);
        onCheck(FReasonVispopModel.class);
        onCheck(FReturDModel.class);
        onCheck(FReturPhotoModel.class);
        onCheck(FReturHModel.class);
        onCheck(FRRDoiModel.class);
        onCheck(FRRDoiNewModel.class);
        onCheck(FRuteDayGModel.class);
        onCheck(FRuteModel.class);
        onCheck(FSalesmanModel.class);
        onCheck(FSalesmanTrxModel.class);
        onCheck(FSampleProductDModel.class);
        onCheck(FSampleProductHModel.class);
        onCheck(FSellInD1Model.class);
        onCheck(FSellInHModel.class);
        onCheck(FSellOutD1Model.class);
        onCheck(FSellOutHModel.class);
        onCheck(FShipToModel.class);
        onCheck(FShelfingDModel.class);
        onCheck(FShelfingHModel.class);
        onCheck(FShelvingQtyDModel.class);
        onCheck(FShelvingQtyHModel.class);
        onCheck(FShelfingRegistModel.class);
        onCheck(FShopperModel.class);
        onCheck(FShopperPhotoModel.class);
        onCheck(FShopperTrxModel.class);
        onCheck(FStatusKepemilikanModel.class);
        onCheck(FStatusRetSwModel.class);
        onCheck(FStockGudangModel.class);
        onCheck(FStockKonsinyasiModel.class);
        onCheck(FStockKonsinyasiTrxModel.class);
        onCheck(FStockKonsinyasiTrxHistModel.class);
        onCheck(FStockvanDModel.class);
        onCheck(FStockvanHModel.class);
        onCheck(FStokoutGenModel.class);
        onCheck(FStokoutModel.class);
        onCheck(FStokoutSOHModel.class);
        onCheck(FSurveyPhotosModel.class);
        onCheck(FSwapDModel.class);
        onCheck(FSwapHModel.class);
        onCheck(FTargetMDModel.class);
        onCheck(FTargetModel.class);
        onCheck(FTargetD3Model.class);
        onCheck(FTargetD3PrdModel.class);
        onCheck(FTargetD4PrdModel.class);
        onCheck(FTopByPrlinModel.class);
        onCheck(FTopModel.class);
        onCheck(FToppingUpDModel.class);
        onCheck(FToppingUpHModel.class);
        onCheck(FTpr3D1Model.class);
        onCheck(FTpr3D2Model.class);
        onCheck(FTpr3D3Model.class);
        onCheck(FTpr3D5Model.class);
        onCheck(FTpr3D6Model.class);
        onCheck(FTpr3D8Model.class);
        onCheck(FTpr3D9Model.class);
        onCheck(FTpr3HModel.class);
        onCheck(FTransaksiPendingDModel.class);
        onCheck(FTransaksiPendingHModel.class);
        onCheck(FTransBankModel.class);
        onCheck(FTransModel.class);
        onCheck(FTReturModel.class);
        onCheck(FTypeBangunanModel.class);
        onCheck(FTypeJalanModel.class);
        onCheck(FTypeoutModel.class);
        onCheck(FTrgtSlmCstModel.class);
        onCheck(FUnloadingDModel.class);
        onCheck(FUnloadingHModel.class);
        onCheck(FVisibilityPopModel.class);
        onCheck(FVisitModel.class);
        onCheck(FVisitNoteModel.class);
        onCheck(GMCustCatModel.class);
        onCheck(GMCustCounterTypeModel.class);
        onCheck(GMCustLocationModel.class);
        onCheck(GMCustMarketModel.class);
        onCheck(GMCustRayonModel.class);
        onCheck(GMCustTitleModel.class);
        onCheck(GMCustTypeLevel2Model.class);
        onCheck(GMCustTypeLevel3Model.class);
        onCheck(GMCustTypeLevel4Model.class);
        onCheck(GMCustTypeLevel5Model.class);
        onCheck(GMCustWilayahModel.class);
        onCheck(ImStockBalanceModel.class);
        onCheck(MComodityModel.class);
        onCheck(MFormConfigModel.class);
        onCheck(MobileConfigModel.class);
        onCheck(MobileServiceModel.class);
        onCheck(MSDealHModel.class);
        onCheck(MSDealLvModel.class);
        onCheck(MSDealMModel.class);
        onCheck(MSDealMPrdModel.class);
        onCheck(MSDealMPrdBModel.class);
        onCheck(MSDealRcBeatModel.class);
        onCheck(MSDealRcCatModel.class);
        onCheck(MSDealRcClasModel.class);
        onCheck(MSDealRcCntrModel.class);
        onCheck(MSDealRcCustModel.class);
        onCheck(MSDealRcDsrtkModel.class);
        onCheck(MSDealRcGrpModel.class);
        onCheck(MSDealRcIndsModel.class);
        onCheck(MSDealRcLocModel.class);
        onCheck(MSDealRcMrktModel.class);
        onCheck(MSDealRcSbeatModel.class);
        onCheck(MSDealRcTopModel.class);
        onCheck(MSDealRcTypModel.class);
        onCheck(MSDealRlsModel.class);
        onCheck(MSDealRModel.class);
        onCheck(MSDealRoBrModel.class);
        onCheck(MSDealRoEnModel.class);
        onCheck(MSDealRoRgModel.class);
        onCheck(MSDealRpPrdlnModel.class);
        onCheck(MSDealRpPrdLv2Model.class);
        onCheck(MSDealRpPrdLv3Model.class);
        onCheck(MSDealRpPrdLv4Model.class);
        onCheck(MSDealRpPrdLv5Model.class);
        onCheck(MSDealRpPrdLv6Model.class);
        onCheck(MSDealRpPrdLv7Model.class);
        onCheck(MSDealRpPrdLv8Model.class);
        onCheck(MSDealRpPrdLv9Model.class);
        onCheck(MSDealRpPrdLv10Model.class);
        onCheck(MSDealRpPrdLv11Model.class);
        onCheck(MSDealRpPrdLv12Model.class);
        onCheck(MSDealRpPrinModel.class);
        onCheck(MSDealRpProductModel.class);
        onCheck(MSDealRPrdBModel.class);
        onCheck(MSDealRPrdModel.class);
        onCheck(MSDealSlModel.class);
        onCheck(MSDealSPIFModel.class);
        onCheck(MSDealSPIModel.class);
        onCheck(PerfectStoreModel.class);
        onCheck(Price2HModel.class);
        onCheck(Price2RcBeatModel.class);
        onCheck(Price2RcCatModel.class);
        onCheck(Price2RcClasModel.class);
        onCheck(Price2RcCntrModel.class);
        onCheck(Price2RcCustModel.class);
        onCheck(Price2RcDstrkModel.class);
        onCheck(Price2RcGrpModel.class);
        onCheck(Price2RcIndsModel.class);
        onCheck(Price2RcLocModel.class);
        onCheck(Price2RcMrktModel.class);
        onCheck(Price2RcSbeatModel.class);
        onCheck(Price2RcTopModel.class);
        onCheck(Price2RcTypModel.class);
        onCheck(Price2RlsModel.class);
        onCheck(Price2RoBrModel.class);
        onCheck(Price2RoEnModel.class);
        onCheck(Price2RoRgModel.class);
        onCheck(Price2RpProductModel.class);
        onCheck(RptAppMonitorModel.class);
        onCheck(RptFeatureMonitorModel.class);
        onCheck(RptProdSeasonHModel.class);
        onCheck(RptProdSeasonRModel.class);
        onCheck(RptSfaSurveyD1Model.class);
        onCheck(RptSfaSurveyHModel.class);
        onCheck(RptVisitAnAModel.class);
        onCheck(RptVisitAnDModel.class);
        onCheck(RptVisitAnHModel.class);
        onCheck(RptVisitAnRModel.class);
        onCheck(SfaFJualDiscBModel.class);
        onCheck(SfaFJualDiscDModel.class);
        onCheck(SfaFJualDiscHModel.class);
        onCheck(SfaFOrderDiscBModel.class);
        onCheck(SfaFOrderDiscDModel.class);
        onCheck(SfaFOrderDiscHModel.class);
        onCheck(SfaSurveyAdvAttrModel.class);
        onCheck(SfaSurveyD1Model.class);
        onCheck(SfaSurveyD2Model.class);
        onCheck(SfaSurveyFillSuggestModel.class);
        onCheck(SfaSurveyHModel.class);
        onCheck(TBiayaModel.class);
        onCheck(TempOrderHistModel.class);
        onCheck(TVisitModel.class);
        onCheck(TypeOrderModel.class);
        onCheck(ZPerformanceModel.class);
        onCheck(ZCallStatusModel.class);
        onCheck(ZOrderedBrandModel.class);
        onCheck(FSalesFacilityModel.class);
        onCheck(FSfRequestModel.class);
        onCheck(SfaSurveyDeviceMenusModel.class);
        onCheck(RptSfaSurveySFModel.class);
        onCheck(FSalesFacilityMerkModel.class);
        onCheck(FSalesFacilityTypeModel.class);
        onCheck(FSalesFacilityCapacityModel.class);
        onCheck(FDeliverCalculateModel.class);
        onCheck(FDeliverD2Model.class);
        onCheck(FDeliverDModel.class);
        onCheck(FDeliverModel.class);
        onCheck(FDeliverNoteSfaModel.class);
        onCheck(FDeliverSPModel.class);
        onCheck(FReasonPartialModel.class);
        onCheck(FReasonGiftModel.class);
        onCheck(FReasonReturModel.class);
        onCheck(FReasonReturNFullModel.class);
        onCheck(FReasonSampleModel.class);
        onCheck(FReasonSwapModel.class);
        onCheck(FReasonTolakModel.class);
        onCheck(FDisplayModel.class);
        onCheck(RptProdNotecBrandModel.class);
        onCheck(ImPrdMasterBundlingModel.class);
        onCheck(FRuteNotVisitModel.class);
        onCheck(FTargetSlmModel.class);
        onCheck(FTargetSlmCstModel.class);
        onCheck(FPluModel.class);
        onCheck(FGroupProdCustPromoHModel.class);
        onCheck(FGroupProdCustPromoD1Model.class);
        onCheck(FGroupProdCustPromoD2Model.class);
        onCheck(FGroupProdCustPromoD3Model.class);
        onCheck(FGroupProdCustPromoD8Model.class);
        onCheck(FGroupProdCustPromoD9Model.class);
        onCheck(FGroupProdCustPromoProductModel.class);
        onCheck(SfaShelvingDiscHModel.class);
        onCheck(SfaShelvingDiscDModel.class);
        onCheck(SfaShelvingQtyDiscDModel.class);
        onCheck(SfaShelvingQtyDiscHModel.class);
        onCheck(StorageFileModel.class);

        onCheck(FBranchMaModel.class);
        onCheck(FCostAdditionalModel.class);
        onCheck(FCostComponentModel.class);
        onCheck(FCurrencyExchangeRateModel.class);
        onCheck(FCurrencyModel.class);
        onCheck(FCurrencyVsCountryModel.class);
        onCheck(FGudangBranchModel.class);
        onCheck(FMappingProdWarehouseModel.class);
        onCheck(FPriceFeedModel.class);
        onCheck(FPriceFeedRemarksModel.class);
        onCheck(FPriceFoodModel.class);
        onCheck(FPriceHistFoodModel.class);
        onCheck(FShippingTypeMapBranchModel.class);
        onCheck(FShippingTypeModel.class);
        onCheck(FShippingTypeTrxModel.class);
        onCheck(FPriceHistFeedModel.class);
        onCheck(FCustmstNewBranchMaModel.class);
        onCheck(FMappingSoShipModel.class);
        onCheck(FMapQRTrxModel.class);
        onCheck(FSalesmanTrxTmpModel.class);
        onCheck(FSalesmanDistModel.class);
        onCheck(FSalesmanTokenModel.class);
        onCheck(RptCardVisitSpvYtdModel.class);
        onCheck(RptCardVisitSpvMtdModel.class);
        onCheck(RptCardVisitSpvDailyModel.class);
        onCheck(FShelvingQtyHModel.class);
        onCheck(FShelvingQtyDModel.class);
        onCheck(RptProdNotecSFModel.class);
        onCheck(FCheckDisplayModel.class);
        onCheck(FDisplayPrlinModel.class);
        onCheck(FDisplayPrlinD1Model.class);
        onCheck(FJualHHistModel.class);
        onCheck(FJualD1HistModel.class);
        onCheck(FLastOrderHModel.class);
        onCheck(FLastOrderDModel.class);
        onCheck(FSubBrandModel.class);
        onCheck(FDisplayMstModel.class);
        onCheck(FMasterAuditModel.class);
        onCheck(FVendorModel.class);
        onCheck(FDistribusiPrlinModel.class);
        onCheck(FDistribusiPrlinD1Model.class);
        onCheck(FAssetModel.class);
        onCheck(FAssetTrxModel.class);
        onCheck(FAttachmentModel.class);
        onCheck(FaxAttachModel.class);
        onCheck(FaxAttachHisModel.class);
        onCheck(FBalanceStsModel.class);
        onCheck(FLostToModel.class);
        onCheck(FLostTrxModel.class);
        onCheck(FPlaceVisitModel.class);
        onCheck(FPlantModel.class);
        onCheck(FProjectModel.class);
        onCheck(FProjectSModel.class);
        onCheck(FProjectHisModel.class);
        onCheck(FReasonLostModel.class);
        onCheck(FReasonLostTrxModel.class);
        onCheck(FSegmentModel.class);
        onCheck(FSegmentTrxModel.class);
        onCheck(FSegmentTrxHisModel.class);
        onCheck(FServiceModel.class);
        onCheck(FServiceTrxModel.class);
        onCheck(FTypeProModel.class);
        onCheck(FUnitSPModel.class);
        onCheck(FUnitOTModel.class);
        onCheck(FUnitDTModel.class);
        onCheck(FUltimateDestModel.class);
        onCheck(ZMasterModel.class);
        onCheck(FTukarProdukModel.class);
        // Only models named in this constructor are checked; a new @Table model class gets no
        // table and no added columns until an onCheck call for it is added to this list.
        onCheck(FMasterPopulasiModel.class);

    }

    /**
     * Chooses between the two paths for one model: a table found in the startup list goes to
     * checkField, which acts only on model fields that have no stored column, and an absent table
     * goes to createTable.
     */
    private void onCheck(Class _model){
        try {
            // checkTable reads the @Table annotation, so a model without one throws a
            // NullPointerException here, which the outer catch logs.
            if(checkTable(_model)){
                checkField(_model);
            }
            else{
                try {
                    // createTable catches Throwable once it starts reading methods, so this catch
                    // only sees a failure before that point.
                    createTable(_model);
                }catch (Exception ex){
                    LogHelper.e("Migration", "Failed Migration " + _model.getName());
                }
            }
        }catch (Exception ex){
            // Errors from checkTable, from readAllField (which checkField calls outside its own
            // try) and from checkField are logged with the class name and swallowed, so
            // construction moves on to the next model.
            LogHelper.e("Migration", "Failed Migration " + _model.getName());
        }
    }

    private void createTable(Class _model){
        String sql = "";
        ArrayList<String> sqlField = new ArrayList<>();
        ArrayList<String> sqlKey = new ArrayList<>();

        // Assumes the model carries @Table; the cast and table.name() sit outside the try, so a
        // missing annotation throws to the caller.
        Table table = (Table)_model.getAnnotation(Table.class);
        // The table name is wrapped in single quotes, as each column name is below.
        sql = "CREATE TABLE '"+ table.name() +"' (";

        try {
            // getDeclaredMethods lists only methods declared in this class, not inherited ones,
            // and Java returns them in no fixed order, so the column order of the new table
            // follows whatever order comes back.
            Method[] methods = Class.forName(_model.getName()).getDeclaredMethods();
            // Set by the first column written with PRIMARY KEY AUTOINCREMENT; it keeps later
            // autoIncrement columns from getting the clause and suppresses the composite key
            // clause at the end.
            boolean isAutoIncrement = false;
            for (int i = 0; i < methods.length; i++) {
                // Only get-prefixed methods count; setters, is-prefixed getters and any other
                // methods add no column.
                if(methods[i].getName().startsWith("get")){
                    // substring(3) keeps the case of the getter name, so getCustId looks for a
                    // field called CustId, not custId. Every get method needs such a field with
                    // @Column in this class; otherwise getDeclaredField throws, or column is null
                    // and its first use throws, and the catch below logs the partial statement and
                    // creates nothing.
                    Field field = _model.getDeclaredField(methods[i].getName().substring(3));
                    field.setAccessible(true);

                    Column column = field.getAnnotation(Column.class);
                    // The branches are tested in order, so the type decides before the flags: an
                    // NVARCHAR or QUERY column never gets AUTOINCREMENT even if autoIncrement is
                    // set. NVARCHAR appends the length, so a length of 30 gives the column name,
                    // the NVARCHAR type text and (30).
                    if(column.type() == FieldTypeEnum.NVARCHAR){
                        sqlField.add("'"+field.getName()+"' "+ column.type() +"("+column.length()+")");
                    }
                    else if(column.type() == FieldTypeEnum.QUERY){
                        sqlField.add("'"+field.getName()+"' "+FieldTypeEnum.TEXT);
                    }
                    else if (column.autoIncrement() && !isAutoIncrement) {
                        sqlField.add("'" + field.getName() + "' " + column.type() + " PRIMARY KEY AUTOINCREMENT");
                        isAutoIncrement = true;
                    }
                    else{
                        // Also handles any later autoIncrement column once isAutoIncrement is set.
                        sqlField.add("'"+field.getName()+"' "+ column.type());
                    }

                    // Collects columns for a separate PRIMARY KEY clause. autoIncrement columns
                    // are excluded, so an NVARCHAR column flagged both primaryKey and
                    // autoIncrement ends up in neither the inline key nor this list.
                    if(column.primaryKey() == true && column.autoIncrement() == false){
                        sqlKey.add("'"+field.getName()+"'");
                    }
                }
            }

            // Joins the column definitions with a comma and a space, with none after the last; a
            // model with no get methods leaves the parentheses empty, which SQLite rejects when
            // runSQL executes it.
            for (int i = 0; i < sqlField.size(); i++){
                sql += sqlField.get(i);

                if(i < sqlField.size() - 1){
                    sql +=", ";
                }
            }

            // Skipped when an AUTOINCREMENT column was written, because that column already is the
            // key; other primaryKey columns then stay plain columns. Example: two
            // non-autoIncrement primaryKey fields A and B, returned in that order, end the
            // statement with , PRIMARY KEY ('A', 'B')); once the closing text below is added.
            if(sqlKey.size() > 0 && isAutoIncrement == false){
                sql +=", PRIMARY KEY (";

                for (int i = 0; i < sqlKey.size(); i++){
                    sql += sqlKey.get(i);

                    if(i < sqlKey.size() - 1){
                        sql +=", ";
                    }
                }

                sql +=")";
            }

            // The statement is complete here; it is logged once below and again by runSQL if it
            // succeeds.
            sql += ");";
            Log.i("Migration", sql);
            // runSQL swallows SQL errors, so a rejected statement, for example because the table
            // already exists, leaves nothing here beyond the log, and the caller cannot tell the
            // table was not made.
            runSQL(sql);
        }
        catch (Throwable e){
            // Reached for reflection failures before runSQL; the log holds the statement built so
            // far plus the message, and nothing is executed or rethrown.
            Log.i("Migration", sql+e.getMessage());
        }
    }

    /**
     * Adds a single named column to a model's table with ALTER TABLE. This constructor never sets
     * context, so runSQL passes a null context to VariableConfig.getDatabase. Every error is
     * logged and not rethrown.
     */
    public Migration(Class _model, String _field){
        ArrayList<String> sqlField = new ArrayList<>();
        ArrayList<String> sqlKey = new ArrayList<>();

        // Requires @Table on the model; a missing annotation throws here, outside the try, to
        // whoever called the constructor.
        Table table = (Table)_model.getAnnotation(Table.class);
        // The table name is not quoted here, unlike in createTable.
        String sql = "ALTER TABLE " + table.name();

        try {
            // Scans the declared get methods the same way createTable does, looking for the one
            // whose backing field is named _field.
            Method[] methods = Class.forName(_model.getName()).getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                if(methods[i].getName().startsWith("get")){
                    Field field = _model.getDeclaredField(methods[i].getName().substring(3));
                    field.setAccessible(true);

                    Column column = field.getAnnotation(Column.class);

                    // The match is exact and case-sensitive against the field name, which is the
                    // getter name without get; passing CustId finds getCustId, while passing
                    // custId finds nothing.
                    if(field.getName().contentEquals(_field)){
                        sql += " ADD COLUMN '"+field.getName()+"' ";

                        // Type text follows the same rules as createTable: NVARCHAR gets its
                        // length and QUERY becomes TEXT.
                        if(column.type() == FieldTypeEnum.NVARCHAR){
                            sql += column.type() +"("+column.length()+")";
                        }
                        else if(column.type() == FieldTypeEnum.QUERY){
                            sql += FieldTypeEnum.TEXT;
                        }
                        else if (column.autoIncrement()) {
                            // An autoIncrement column is added with its type alone, so the ALTER
                            // TABLE statement gives it no key or AUTOINCREMENT clause.
                            sqlField.add("'" + field.getName() + "' " + column.type() + " PRIMARY KEY AUTOINCREMENT");
                            sql += column.type();
                        } else {
                            sqlField.add("'" + field.getName() + "' " + column.type());
                            sql += column.type();
                        }

                        // Stops at the first match, so at most one ADD COLUMN is built per call.
                        break;
                    }
                }
            }

            // When no field matched, the statement is just ALTER TABLE followed by the name, which
            // SQLite rejects; runSQL logs that error and nothing changes. On success, existing
            // rows hold NULL in the new column, since no DEFAULT is given.
            sql += ";";
            Log.i("Migration", sql);
            runSQL(sql);
        }
        catch (Throwable e){
            // Catches reflection failures such as a getter without a matching field; the partial
            // statement is logged and no SQL runs.
            LogHelper.e("Migration", sql + e.getMessage());
        }
    }

    private boolean checkTable(Class _model){
        boolean isTableExist = false;
        Table table = (Table)_model.getAnnotation(Table.class);

        for (String t: tables){
            // contentEquals compares exactly, including letter case, so a stored name that differs
            // only in case counts as absent.
            if(t.contentEquals(table.name())){
                isTableExist = true;
                break;
            }
        }

        return isTableExist;
    }

    /**
     * Adds columns that the model declares but the stored table lacks. Names are compared exactly
     * against what readAllField returns for the table. Columns present only in the database are
     * left alone. Any exception ends the check for this model and is logged.
     */
    private void checkField(Class _model) {
        // Needs @Table like the other helpers; this lookup and readAllField run outside the try,
        // so their failures reach onCheck instead of the catch at the end of this method.
        Table table = (Table)_model.getAnnotation(Table.class);

        DatabaseServiceDAOImpl databaseServiceDAOImpl = new DatabaseServiceDAOImpl(context);
        // Column names currently stored for the table, as DatabaseServiceDAOImpl reports them;
        // each model field is matched against this list by exact text.
        ArrayList<String> fields = databaseServiceDAOImpl.readAllField(table.name());

        try {
            Method[] methods = Class.forName(_model.getName()).getDeclaredMethods();

            // Names of model fields with no stored column; the rebuild leaves these out of the
            // copy-back, since migration_table has no such columns.
            ArrayList<String> insertableField = new ArrayList<>();
            boolean isMigration = false;
            // Set when any missing column is flagged primaryKey. SQLite's ALTER TABLE ADD COLUMN
            // cannot add a PRIMARY KEY column, and this flag sends the model to the rebuild below;
            // one such column is enough to route every missing column through it.
            boolean isPrimaryKeyChange = false;
            for (int i = 0; i < methods.length; i++) {
                if(methods[i].getName().startsWith("get")){
                    Field field = _model.getDeclaredField(methods[i].getName().substring(3));
                    field.setAccessible(true);

                    Column column = field.getAnnotation(Column.class);
                    boolean isFieldExist = false;

                    // Only presence is checked: an existing column whose type, length or key flag
                    // differs from the model is left as it is.
                    for (String s: fields){
                        if(s.contentEquals(field.getName())){
                            isFieldExist = true;
                            break;
                        }
                    }

                    // Any missing field marks the model for migration; if none is missing, nothing
                    // below runs and the table is left untouched.
                    if(isFieldExist == false){
                        insertableField.add(field.getName());
                        isMigration = true;

                        // Only missing columns count here; changing primaryKey on a column that
                        // already exists does not start a rebuild.
                        if(column.primaryKey()){
                            isPrimaryKeyChange = true;
                        }
                    }
                }
            }

            if(isMigration){
                // The rebuild copies the rows aside, drops the table, recreates it from the model
                // and copies the rows back. All steps share one transaction, so a failing step is
                // logged and the whole rebuild is rolled back.
                if(isPrimaryKeyChange) {
                    // Opens the outer transaction; each runSQL call below opens and ends its own
                    // transaction inside it.
                    VariableConfig.getDatabase(context).getWritableDatabase().beginTransaction();
                    try {
                        // Copies every row and column into migration_table; a table made with
                        // CREATE TABLE AS SELECT keeps the column names but no key constraints. If
                        // migration_table already exists, this statement fails and the rebuild
                        // rolls back.
                        String sql = "CREATE TABLE migration_table AS SELECT * FROM " + table.name();
                        runSQL(sql);

                        // From here until the copy-back, the rows exist only in migration_table,
                        // within the open transaction.
                        sql = "DROP TABLE " + table.name();
                        runSQL(sql);

                        // The new table has exactly the model's columns, so columns that exist
                        // only in the stored table are not recreated and their data is not copied
                        // back. createTable catches its own errors, so a failed create shows up
                        // only when the INSERT below fails on the missing table.
                        createTable(_model);

                        // Example: model fields Code, Name and Branch, a stored table with Code
                        // and Name, and Branch a new primaryKey column. insertableField is
                        // [Branch], so the statement is INSERT INTO T (Code, Name) SELECT Code,
                        // Name FROM migration_table; in getter order, and Branch gets no value
                        // from the copy.
                        sql = insertDataTempToNewTable(_model, insertableField);
                        // insertDataTempToNewTable returns an empty string only when it fails
                        // before it starts the statement. Throwing here skips
                        // setTransactionSuccessful, so the finally block rolls the rebuild back,
                        // and the catch at the end of checkField logs the exception.
                        if (sql.isEmpty()) {
                            throw new IllegalStateException("Could not build copy statement for " + table.name());
                        }
                        runSQL(sql);

                        // The temporary copy is removed only after the insert statement has been run.
                        // If any step failed, the whole rebuild is rolled back.
                        sql = "DROP TABLE migration_table";
                        runSQL(sql);
                        // Reached only when no Java exception was thrown; an SQL failure inside
                        // runSQL still leaves an inner transaction unmarked, which rolls
                        // everything back despite this call.
                        VariableConfig.getDatabase(context).getWritableDatabase().setTransactionSuccessful();
                    }
                    finally {
                        // Always ends the outer transaction, committing or rolling back as set
                        // above, before any exception leaves the method.
                        VariableConfig.getDatabase(context).getWritableDatabase().endTransaction();
                    }
                }
                else{
                    // Walks the getters again and tests each against the same stored name list, so
                    // it reaches the same missing fields that were collected in insertableField,
                    // this time adding each one with ALTER TABLE.
                    for (int i = 0; i < methods.length; i++) {
                        if(methods[i].getName().startsWith("get")){
                            Field field = _model.getDeclaredField(methods[i].getName().substring(3));
                            field.setAccessible(true);

                            Column column = field.getAnnotation(Column.class);
                            boolean isFieldExist = false;

                            for (String s: fields){
                                if(s.contentEquals(field.getName())){
                                    isFieldExist = true;
                                    break;
                                }
                            }

                            if(isFieldExist == false){
                                // One statement per missing column, each run through its own
                                // runSQL transaction; if one fails, the columns added before it
                                // stay in place and the later ones are still tried.
                                String sql = "ALTER TABLE "+ table.name();
                                sql += " ADD COLUMN '" + field.getName() + "' ";

                                // NVARCHAR gets its length and QUERY becomes TEXT, as in
                                // createTable; the next six branches append the same enum value
                                // that column.type() holds.
                                if (column.type() == FieldTypeEnum.NVARCHAR) {
                                    sql += column.type() + "(" + column.length() + ")";
                                }
                                else if (column.type() == FieldTypeEnum.QUERY) {
                                    sql += FieldTypeEnum.TEXT;
                                }
                                else if (column.type() == FieldTypeEnum.INTEGER) {
                                    sql += FieldTypeEnum.INTEGER;
                                }
                                else if (column.type() == FieldTypeEnum.MONEY) {
                                    sql += FieldTypeEnum.MONEY;
                                }
                                else if (column.type() == FieldTypeEnum.FLOAT) {
                                    sql += FieldTypeEnum.FLOAT;
                                }
                                else if (column.type() == FieldTypeEnum.DOUBLE) {
                                    sql += FieldTypeEnum.DOUBLE;
                                }
                                else if (column.type() == FieldTypeEnum.LONG) {
                                    sql += FieldTypeEnum.LONG;
                                }
                                else if (column.type() == FieldTypeEnum.TEXT) {
                                    sql += FieldTypeEnum.TEXT;
                                }
                                else if (column.autoIncrement()) {
                                    fields.add("'" + field.getName() + "' " + column.type() + " PRIMARY KEY AUTOINCREMENT");
                                }
                                else{
                                    fields.add("'" + field.getName() + "' " + column.type());
                                }

                                // For a type outside the listed branches no type text is appended,
                                // so the column is added with no declared type. Since no DEFAULT
                                // is given, rows already in the table hold NULL in the new column.
                                runSQL(sql);
                            }
                        }
                    }
                }
            }
        }catch (Exception ex){
            // Logs the exception text along with the class name; after this, onCheck returns and
            // the next model is checked.
            LogHelper.e("Migration", "Failed Migration " + _model.getName() + " " + ex.toString());
        }
    }

    /**
     * Builds the INSERT ... SELECT that copies rows from migration_table into the recreated table.
     * It lists each getter-backed field not named in insertableField, so only columns that existed
     * before the rebuild are copied, in getter order and unquoted, and it uses the same list for
     * both the target columns and the SELECT.
     */
    private String insertDataTempToNewTable(Class _model, ArrayList<String> insertableField){
        String sql = "";
        try {
            Method[] methods = Class.forName(_model.getName()).getDeclaredMethods();
            Table table = (Table)_model.getAnnotation(Table.class);

            // Once this assignment runs, the returned text is never empty, even if a later step
            // fails.
            sql = "INSERT INTO "+ table.name() +" (";
            String sqlField = "";
            boolean isFirst = true;

            for (int i = 0; i < methods.length; i++) {
                if(methods[i].getName().startsWith("get")){
                    Field field = _model.getDeclaredField(methods[i].getName().substring(3));
                    field.setAccessible(true);

                    Column column = field.getAnnotation(Column.class);
                    boolean isFieldExist = false;

                    // An exact, case-sensitive match, the same test checkField used when it built
                    // insertableField.
                    for (String s: insertableField){
                        if(s.contentEquals(field.getName())){
                            isFieldExist = true;
                            break;
                        }
                    }

                    // isFirst keeps a comma off the front: fields Code then Name give Code, Name.
                    if(isFieldExist == false){
                        if(isFirst){
                            sqlField += field.getName();
                            isFirst = false;
                        }
                        else{
                            sqlField += ", " +field.getName();
                        }
                    }
                }
            }

            // When every model column is new, sqlField stays empty and the statement becomes
            // INSERT INTO T () SELECT  FROM migration_table; which SQLite rejects inside runSQL,
            // so the rebuild rolls back.
            if(sqlField.contentEquals("") == false) {
                sql += sqlField;
            }

            // Columns are copied by name, not position, so migration_table may hold extra columns;
            // those are simply not selected.
            sql += ") SELECT "+ sqlField +" FROM migration_table;";
        }catch (Exception e){ }

        // A reflection failure is swallowed and the partial statement is returned; checkField
        // rejects only the empty case, and any other incomplete text fails when runSQL executes
        // it.
        return sql;
    }

    /**
     * Runs one statement in its own transaction and never throws. Success is logged at info level
     * and any failure at error level, so a caller cannot tell from the call whether the statement
     * took effect. Each step fetches the database through VariableConfig using this instance's
     * context.
     */
    private void runSQL(String sql){
        try{
            // Opens the writable database first; the returned object is not kept.
            VariableConfig.getDatabase(context).getWritableDatabase();
            // Inside checkField's rebuild this begins a nested transaction; if execSQL fails, it
            // ends without setTransactionSuccessful, and the outer rebuild is rolled back when it
            // ends.
            VariableConfig.getDatabase(context).getWritableDatabase().beginTransaction();

            try {
                VariableConfig.getDatabase(context).getWritableDatabase().execSQL(sql);
                // Marks success only after execSQL has returned; the commit itself happens in
                // endTransaction below.
                VariableConfig.getDatabase(context).getWritableDatabase().setTransactionSuccessful();

                LogHelper.i("runSQL", sql);
            }
            catch (Exception ex) {
                // The statement's failure is logged and not rethrown, and the transaction ends
                // unmarked, so its changes are discarded.
                LogHelper.e("runSQL", ex.toString());
            }
            finally {
                // Runs whether execSQL succeeded or failed, closing the transaction opened above.
                VariableConfig.getDatabase(context).getWritableDatabase().endTransaction();
            }
        }
        catch (Exception ex){
            // Catches failures in getting the database or beginning the transaction; in that case
            // no transaction was opened, and the finally block above is never reached.
            LogHelper.e("runSQL", ex.toString());
        }
    }
}
