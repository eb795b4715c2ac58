/*
 * Static helpers for special-deal (sdeal) data. One looks up a product by code in a promo list.
 * One asks the order or sales discount-bonus table whether a bonus line already exists. The last
 * decides whether two sdeal levels target the same customer scope by comparing their release
 * records field by field. Each call builds its own DAO from the given Context, so calls share no
 * state.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscBDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Model.MSDealRlsModel;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;

import java.util.ArrayList;

class SDealValidation {
	/**
	 * Scans the list in order and keeps the first exact, case-sensitive code match
	 * (contentEquals). When nothing matches, a freshly constructed ProductPromoObject is returned
	 * instead of null, so callers must tell "not found" apart by the object's contents.
	 */
	public static ProductPromoObject findProduct(ArrayList<ProductPromoObject> productPromoList, String pCode) {
		ProductPromoObject result = new ProductPromoObject();
		for(ProductPromoObject product: productPromoList) {
			if(product.getPCODE().contentEquals(pCode)) {
				result = product;
				break;
			}
		}
		return result;
	}

	/**
	 * TAKINGORDER is checked against the order discount-bonus DAO. Every other transaction type
	 * falls through to the sales DAO, so a new enum value is routed to the sales table unless this
	 * branch is extended.
	 */
	public static boolean isBonusExist(Context context, TransactionTypeEnum transactionTypeEnum, SDealLvObject sdeal, ProductPromoObject mainProduct, String pcodeBonus) {
		boolean result = false;
		if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
			result = new SfaFOrderDiscBDAOImpl(context).exist(sdeal, mainProduct, pcodeBonus);
		} else {
			result = new SfaFJualDiscBDAOImpl(context).exist(sdeal, mainProduct, pcodeBonus);
		}
		return result;
	}

	/**
	 * Reads the release record of each level by its REL_ID and SD_ID. It then walks the ALL_CST_*
	 * strings in a fixed order and stops at the first one that differs. The result is true only
	 * when every compared string is equal.
	 */
	public static boolean compareSpecificByCustomer(Context context, SDealLvObject sdealLv1, SDealLvObject sdealLv2) {
		MSDealRlsModel mSDealRlsModelLv1 = new MSDealRlsDAOImpl(context).read(sdealLv1.getREL_ID(), sdealLv1.getSD_ID());
		MSDealRlsModel mSDealRlsModelLv2 = new MSDealRlsDAOImpl(context).read(sdealLv2.getREL_ID(), sdealLv2.getSD_ID());

		boolean result = true;
		// check dsrtk
		if(!mSDealRlsModelLv1.getALL_CST_DSRTK().contentEquals(mSDealRlsModelLv2.getALL_CST_DSRTK())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_BEAT().contentEquals(mSDealRlsModelLv2.getALL_CST_BEAT())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_BEAT().contentEquals(mSDealRlsModelLv2.getALL_CST_BEAT())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_SBEAT().contentEquals(mSDealRlsModelLv2.getALL_CST_SBEAT())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_GRP().contentEquals(mSDealRlsModelLv2.getALL_CST_GRP())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_TYP().contentEquals(mSDealRlsModelLv2.getALL_CST_TYP())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_CAT().contentEquals(mSDealRlsModelLv2.getALL_CST_CAT())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_CLAS().contentEquals(mSDealRlsModelLv2.getALL_CST_CLAS())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_LOC().contentEquals(mSDealRlsModelLv2.getALL_CST_LOC())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_MRKT().contentEquals(mSDealRlsModelLv2.getALL_CST_MRKT())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_INDS().contentEquals(mSDealRlsModelLv2.getALL_CST_INDS())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_TOP().contentEquals(mSDealRlsModelLv2.getALL_CST_TOP())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_CNTR().contentEquals(mSDealRlsModelLv2.getALL_CST_CNTR())) {
			result = false;
		} else if(!mSDealRlsModelLv1.getALL_CST_CUST().contentEquals(mSDealRlsModelLv2.getALL_CST_CUST())) {
			result = false;
		}

		return result;
	}
}
