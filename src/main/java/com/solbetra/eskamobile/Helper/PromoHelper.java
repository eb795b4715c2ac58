/*
 * Applies the promotions set up for an order's products and writes their results into the detail
 * rows of one of three sales flows, chosen by PromoSalesEnum. calculate first clears earlier promo
 * results for the order. It then follows each product's promo links, filters them by must-buy and
 * rule checks, and hands each surviving promo header to a multiplier calculation or a tiered range
 * calculation. Both calculations total the order's qualifying purchases for that promo code. They
 * then either lower the buying row's amount by a percent or fixed value, or insert a bonus row
 * that may be priced and discounted level by level. Context, customer number and customer model
 * sit in fields set by calculate, so the private methods and getProductBonus need calculate to
 * have run first.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPckdiscDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3D5DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3D6DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3HDAOImpl;
import com.solbetra.eskamobile.Enum.PromoSalesEnum;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FPckdiscModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.FTpr3D5Model;
import com.solbetra.eskamobile.Model.FTpr3D6Model;
import com.solbetra.eskamobile.Model.FTpr3HModel;
import com.solbetra.eskamobile.Object.DiscountResultObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps state between calls rather than being stateless: each calculate call overwrites the three
 * fields, so an instance holds the setup of its latest calculation. Results are not returned but
 * written straight into the detail tables through DAO update and insert calls, so callers should
 * read the rows back afterwards to see them.
 */
public class PromoHelper {
    /**
     * Member for context
     */
    private Context context;

    /**
     * Member for customer number
     */
    private String custno;

    /**
     * Member for customer model
     */
    private FCustmstModel fCustmstModel;

    /**
     * This method is used to calculate all promo based on sales order type
     * @param context to set context to this scope
     * @param productPromoObjectList to store list of product promo object
     * @param companyCode to get company code
     * @param divisionCode to get division code
     * @param date to get date
     * @param channel to get channel
     * @param custno to get customer number
     * @param promoSalesEnum to get promo sales type
     */
    public void calculate(Context context, ArrayList<ProductPromoObject> productPromoObjectList, String companyCode, String divisionCode, String date, String channel, String custno, PromoSalesEnum promoSalesEnum) {
        // Stored before any DAO is built, because every method below builds its DAOs from this
        // field instead of taking a context argument; getProductBonus depends on it too.
        this.context = context;

        // Kept so bonus rows can copy it into CUSTNO, and so the priced bonus paths can read the
        // customer again by the same number.
        this.custno = custno;

        // This model supplies CUSTNO_ORIGIN, SLSNO_ORIGIN and BID_ORIGIN for bonus rows built
        // without pricing. The priced order and canvas bonus paths declare a local variable of the
        // same name that hides this field, so their origin values come from a fresh read instead.
        this.fCustmstModel = new FCustmstDAOImpl(context).read(custno);

        // The reset runs once, before any rule, with the first product's order number, so only
        // that order is cleared and the other products are expected to belong to it. An empty list
        // makes get(0) throw IndexOutOfBoundsException before anything changes.
        onResetPromo(productPromoObjectList.get(0).getORDERNO(), promoSalesEnum);

        // Each product is matched against its own promo links. The same promo code can be reached
        // from several products in the order, and the rule then runs once for each of them;
        // percent and value results land on each product's own row, while bonus inserts are
        // screened by existPromo.
        for (ProductPromoObject productPromoObject : productPromoObjectList) {
            // Each FTpr3D6 row read for the product code carries a KODE naming a promo header; a
            // product linked to several codes runs several rules, in the order the DAO returns
            // them, and later rules can overwrite fields set by earlier ones on the same row.
            for (FTpr3D6Model fTpr3D6Model : new FTpr3D6DAOImpl(context).read(productPromoObject.getPCODE())) {
                // Codes with must-buy entries take the stricter path: the rule runs only when
                // isExistGroupByKodeMustBuy returns false for this code, order number and sales
                // type.
                if (new FTpr3D6DAOImpl(context).isExistMustBuy(fTpr3D6Model.getKODE())) {
                    if (!new FTpr3D6DAOImpl(context).isExistGroupByKodeMustBuy(fTpr3D6Model.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum)) {
                        calculateRule(fTpr3D6Model, productPromoObject, companyCode, divisionCode, date, channel, custno, promoSalesEnum);
                    }
                } else {
                    // Codes without must-buy entries go straight to the rule check with no extra
                    // order-level condition.
                    calculateRule(fTpr3D6Model, productPromoObject, companyCode, divisionCode, date, channel, custno, promoSalesEnum);
                }
            }
        }
    }

    /**
     * This method is used to calculate price for current product promo object
     * @param fTpr3D6Model to store current product promo buy
     * @param productPromoObject to store current product promo object
     * @param companyCode to get company code
     * @param divisionCode to get division code
     * @param date to get date period
     * @param channel to get shipment channel
     * @param customerCode to get customer code
     * @param promoSalesEnum to get promo sales type
     */
    private void calculateRule(FTpr3D6Model fTpr3D6Model, ProductPromoObject productPromoObject, String companyCode, String divisionCode, String date, String channel, String customerCode, PromoSalesEnum promoSalesEnum) {
        // The header is used only when isRuleDone accepts the code for this company, division,
        // customer, date and channel; otherwise nothing is written for this product and code.
        // customerCode is the same custno that calculate stored in the field.
        if (new FTpr3HDAOImpl(context).isRuleDone(fTpr3D6Model.getKODE(), companyCode, divisionCode, customerCode, date, channel)) {
            // The header is read by KODE only after the check passes; its flags, limits and bonus
            // product codes drive both calculations below.
            FTpr3HModel fTpr3HModel = new FTpr3HDAOImpl(context).read(fTpr3D6Model.getKODE());

            // Only the exact string Y selects the multiplier calculation; any other FLAGMULT
            // value, empty included, goes to the tiered range calculation.
            if (fTpr3HModel.getFLAGMULT().contentEquals("Y")) {
                calculatePromoMulti(fTpr3HModel, productPromoObject, promoSalesEnum);
            } else {
                calculatePromoRange(fTpr3HModel, productPromoObject, promoSalesEnum);
            }
        }
    }

    /**
     * This method is used to calculate promo for current product promo object in multi rule
     * @param fTpr3HModel to store current promo model
     * @param productPromoObject to store product promo object
     * @param promoSalesEnum to get promo sales type
     */
    private void calculatePromoMulti(FTpr3HModel fTpr3HModel, ProductPromoObject productPromoObject, PromoSalesEnum promoSalesEnum) {
        // Starts at 0.0, so a FLAGRANGE outside 1 to 6 leaves the total at zero; selllimit then
        // becomes 0, and the rule stops only if MINBELI is above zero.
        double summaryAmountTransaction = 0.0;

        // FLAGRANGE picks what is totalled: 1 reads the amount total, and 2 through 6 read the
        // UOM5 down to UOM1 totals. Each reader gets the promo code, order number and sales type
        // but no product code, so every product sharing this promo code sees the same total.
        if (fTpr3HModel.getFLAGRANGE().contentEquals("1")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryAmount(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("2")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM5(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("3")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM4(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("4")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM3(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("5")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM2(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("6")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM1(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        }

        // selllimit counts whole multiples of SELLLIMIT in the total, and the int cast drops the
        // fraction. Example: a total of 550 with SELLLIMIT 100 gives 5.5, which becomes 5.
        int selllimit = (int) (summaryAmountTransaction / fTpr3HModel.getSELLLIMIT());
        // A positive MAXBELI caps the multiple at what MAXBELI alone would earn. Example: total
        // 550, MAXBELI 300 and SELLLIMIT 100 give 3 instead of 5. A MAXBELI of zero or less turns
        // the cap off.
        if (summaryAmountTransaction > fTpr3HModel.getMAXBELI() && fTpr3HModel.getMAXBELI() > 0.0) {
            selllimit = (int) (fTpr3HModel.getMAXBELI() / fTpr3HModel.getSELLLIMIT());
        } else if (summaryAmountTransaction < fTpr3HModel.getMINBELI()) {
            return;
        }

        // One kind of benefit per header, chosen in priority order: percent first, then fixed
        // value, then bonus quantity, and only when all three are zero or less the quantity text
        // MULTXQTY.
        if (fTpr3HModel.getMULTIPERCENT() > 0.0) {
            // The percent grows with the multiple, and the value is taken from the amount carried
            // in productPromoObject. Example: MULTIPERCENT 2 with selllimit 3 gives 6 percent; on
            // an amount of 1,000,000 that is 60,000 off, leaving 940,000.
            double percent = fTpr3HModel.getMULTIPERCENT() * selllimit;
            double value = productPromoObject.getAMOUNT() * (percent / 100.0);

            // The buying row is read by order number and product code, changed in place and
            // written back; only the detail table of the current sales type is touched.
            if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
                FOrderD1Model fOrderD1Model = new FOrderD1DAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());

                fOrderD1Model.setPROMOTPERCENT(percent);
                fOrderD1Model.setPROMOTVALUE(value);
                // AMOUNT is recomputed from the amount in productPromoObject, not from the stored
                // row, so running the rule again sets the same result instead of taking the
                // discount twice.
                fOrderD1Model.setAMOUNT(productPromoObject.getAMOUNT() - value);
                // KODE_PROMO records which promo code last changed this row.
                fOrderD1Model.setKODE_PROMO(fTpr3HModel.getKODE());

                new FOrderD1DAOImpl(context).update(fOrderD1Model);
            } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP) {
                // The topping-up branch sets the same four fields, with the same values, on the
                // FToppingUpD row for this order and product.
                FToppingUpDModel fToppingUpDModel = new FToppingUpDDAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());

                fToppingUpDModel.setPROMOTPERCENT(percent);
                fToppingUpDModel.setPROMOTVALUE(value);
                fToppingUpDModel.setAMOUNT(productPromoObject.getAMOUNT() - value);
                fToppingUpDModel.setKODE_PROMO(fTpr3HModel.getKODE());

                new FToppingUpDDAOImpl(context).update(fToppingUpDModel);
            } else if (promoSalesEnum == PromoSalesEnum.CANVAS) {
                // The canvas branch writes the same four fields to the FJualD1 row for this order
                // and product.
                FJualD1Model fJualD1Model = new FJualD1DAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());

                fJualD1Model.setPROMOTPERCENT(percent);
                fJualD1Model.setPROMOTVALUE(value);
                fJualD1Model.setAMOUNT(productPromoObject.getAMOUNT() - value);
                fJualD1Model.setKODE_PROMO(fTpr3HModel.getKODE());

                new FJualD1DAOImpl(context).update(fJualD1Model);
            }
        } else if (fTpr3HModel.getMULTVALUE() > 0.0){
            // A fixed value also scales with the multiple. Example: MULTVALUE 5,000 with selllimit
            // 3 takes 15,000 off the carried amount, and PROMOTPERCENT is set to 0 to show no
            // percent applied.
            double value = selllimit * fTpr3HModel.getMULTVALUE();

            if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
                FOrderD1Model fOrderD1Model = new FOrderD1DAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());

                fOrderD1Model.setPROMOTPERCENT(0);
                fOrderD1Model.setPROMOTVALUE(value);
                fOrderD1Model.setAMOUNT(productPromoObject.getAMOUNT() - value);
                fOrderD1Model.setKODE_PROMO(fTpr3HModel.getKODE());

                new FOrderD1DAOImpl(context).update(fOrderD1Model);
            } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP) {
                FToppingUpDModel fToppingUpDModel = new FToppingUpDDAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());

                fToppingUpDModel.setPROMOTPERCENT(0);
                fToppingUpDModel.setPROMOTVALUE(value);
                fToppingUpDModel.setAMOUNT(productPromoObject.getAMOUNT() - value);
                fToppingUpDModel.setKODE_PROMO(fTpr3HModel.getKODE());

                new FToppingUpDDAOImpl(context).update(fToppingUpDModel);
            } else if (promoSalesEnum == PromoSalesEnum.CANVAS) {
                // Canvas rows get the same fixed deduction and zero percent as the order and
                // topping-up rows.
                FJualD1Model fJualD1Model = new FJualD1DAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());

                fJualD1Model.setPROMOTPERCENT(0);
                fJualD1Model.setPROMOTVALUE(value);
                fJualD1Model.setAMOUNT(productPromoObject.getAMOUNT() - value);
                fJualD1Model.setKODE_PROMO(fTpr3HModel.getKODE());

                new FJualD1DAOImpl(context).update(fJualD1Model);
            }
        } else if (fTpr3HModel.getMULTQTY() > 0.0) {
            // Bonus quantity scales with the multiple. Example: MULTQTY 2 with selllimit 3 gives 6
            // units of the bonus product. Unlike the branches above, this one adds a new detail
            // row instead of editing the buying row.
            double qty = fTpr3HModel.getMULTQTY() * selllimit;

            if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
                // A new row for bonus product PCTPR on the same order; SLSNO comes from the
                // app-wide parameter model, not from the customer.
                FOrderD1Model fOrderD1Model = new FOrderD1Model();

                fOrderD1Model.setORDERNO(productPromoObject.getORDERNO());
                fOrderD1Model.setSLSNO(App.getfParamModel().getSLSNO());
                fOrderD1Model.setPCODE(fTpr3HModel.getPCTPR());
                fOrderD1Model.setQTY(qty);
                // XQTY is the text form of qty, made by QtyHelper.convertQtyToXQty5 from the bonus
                // product's master record. PriceHelper.countPrice below prices from this XQTY, so
                // it has to be set before pricing.
                fOrderD1Model.setXQTY(QtyHelper.convertQtyToXQty5(qty, new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE())));

                FMasterModel fMasterModel = new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR());
                // This local hides the customer field for the rest of the branch; the origin
                // fields copied later come from this fresh read of the same custno.
                FCustmstModel fCustmstModel = new FCustmstDAOImpl(context).read(custno);

                // With isUsingToDiscFreight on, the bonus is valued at price less package
                // discounts and that net figure goes into PROMOTVALUE; with it off, the gross
                // price is stored. Either way AMOUNT ends at 0, so the bonus line records a worth
                // without adding a charge.
                if (App.isUsingToDiscFreight()) {
                    fOrderD1Model.setSPPN(fMasterModel.getPPN());

                    // The price row is looked up by the parameter model's GHARGA, the customer's
                    // GHARGA and the bonus product code.
                    FPriceModel fPriceModel = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), fCustmstModel.getGHARGA(), fTpr3HModel.getPCTPR());

                    // countPrice gets the XQTY text, the five SELPRICE tiers and the customer and
                    // product models. AMOUNT starts equal to this gross figure so the discount
                    // levels below can reduce it.
                    fOrderD1Model.setBRUTAMOUNT(PriceHelper.countPrice(fOrderD1Model.getXQTY(), fPriceModel.getSELPRICE1(), fPriceModel.getSELPRICE2(), fPriceModel.getSELPRICE3(), fPriceModel.getSELPRICE4(), fPriceModel.getSELPRICE5(), fCustmstModel, fMasterModel));
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getBRUTAMOUNT());

                    FPckdiscModel fPckdiscModel = new FPckdiscModel();

                    // The package discount is found by discount group and product key: with
                    // isUsingPrcTable, App.getfCustmstPrcModel's GDISC with PCODEUCI; otherwise
                    // App.getfCustmstModel's GDISC with PCODE. Neither lookup uses the local
                    // customer read above.
                    if (App.isUsingPrcTable()) {
                        fPckdiscModel = new FPckdiscDAOImpl(context).read(App.getfCustmstPrcModel().getGDISC(), fMasterModel.getPCODEUCI());
                    } else {
                        fPckdiscModel = new FPckdiscDAOImpl(context).read(App.getfCustmstModel().getGDISC(), fMasterModel.getPCODE());
                    }

                    // An empty PCODE on the returned discount row means no package discount
                    // applies, so no levels are copied and AMOUNT stays at the gross price.
                    if (!fPckdiscModel.getPCODE().contentEquals("")) {
                        // DISCPC goes into PROCODE1, and DISC1 to DISC10 fill LEVEL1 to LEVEL10
                        // one for one.
                        fOrderD1Model.setPROCODE1(fPckdiscModel.getDISCPC());
                        fOrderD1Model.setLEVEL1(fPckdiscModel.getDISC1());
                        fOrderD1Model.setLEVEL2(fPckdiscModel.getDISC2());
                        fOrderD1Model.setLEVEL3(fPckdiscModel.getDISC3());
                        fOrderD1Model.setLEVEL4(fPckdiscModel.getDISC4());
                        fOrderD1Model.setLEVEL5(fPckdiscModel.getDISC5());
                        fOrderD1Model.setLEVEL6(fPckdiscModel.getDISC6());
                        fOrderD1Model.setLEVEL7(fPckdiscModel.getDISC7());
                        fOrderD1Model.setLEVEL8(fPckdiscModel.getDISC8());
                        fOrderD1Model.setLEVEL9(fPckdiscModel.getDISC9());
                        fOrderD1Model.setLEVEL10(fPckdiscModel.getDISC10());

                        // Discount levels apply in order and stop at the first empty level or zero discount
                        boolean isDone = false;

                        // Each level is computed on the running AMOUNT, already lowered by the
                        // levels before it. Example: starting at 100,000, a level worth 10,000
                        // leaves 90,000, and the next level works on 90,000.
                        if (!fOrderD1Model.getLEVEL1().contentEquals("")) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            // DiscountHelper.calculate gets the level text, the current amount and
                            // quantity, and the customer from App.getfCustmstModel rather than the
                            // local read.
                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL1(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC1(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC1(discountResultObject.getAMOUNT());

                            // isDone records whether this level took anything off; a level that
                            // returns zero ends the chain for all later levels.
                            if (fOrderD1Model.getRPDISC1() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        }

                        // From level 2 on, a level runs only when its text is not empty and the
                        // level before gave a discount. The else branch clears isDone, so one gap
                        // ends the chain even if later levels are filled.
                        if (!fOrderD1Model.getLEVEL2().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL2(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC2(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC2(discountResultObject.getAMOUNT());

                            if (fOrderD1Model.getRPDISC2() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        } else {
                            isDone = false;
                        }

                        // PRODISC3 keeps the percent DiscountHelper returns and RPDISC3 the
                        // amount, which is both subtracted and used for the stop test.
                        if (!fOrderD1Model.getLEVEL3().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL3(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC3(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC3(discountResultObject.getAMOUNT());

                            if (fOrderD1Model.getRPDISC3() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        } else {
                            isDone = false;
                        }

                        if (!fOrderD1Model.getLEVEL4().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL4(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC4(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC4(discountResultObject.getAMOUNT());

                            if (fOrderD1Model.getRPDISC4() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        } else {
                            isDone = false;
                        }

                        if (!fOrderD1Model.getLEVEL5().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL5(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC5(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC5(discountResultObject.getAMOUNT());

                            if (fOrderD1Model.getRPDISC5() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        } else {
                            isDone = false;
                        }

                        // Levels compound rather than add up: two 10 percent levels on 100,000
                        // take 10,000 and then 9,000, for 19,000 in total, assuming DiscountHelper
                        // applies a percent to the amount it is given.
                        if (!fOrderD1Model.getLEVEL6().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL6(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC6(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC6(discountResultObject.getAMOUNT());

                            if (fOrderD1Model.getRPDISC6() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        } else {
                            isDone = false;
                        }

                        if (!fOrderD1Model.getLEVEL7().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL7(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC7(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC7(discountResultObject.getAMOUNT());

                            if (fOrderD1Model.getRPDISC7() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        } else {
                            isDone = false;
                        }

                        if (!fOrderD1Model.getLEVEL8().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL8(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC8(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC8(discountResultObject.getAMOUNT());

                            if (fOrderD1Model.getRPDISC8() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        } else {
                            isDone = false;
                        }

                        if (!fOrderD1Model.getLEVEL9().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL9(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC9(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC9(discountResultObject.getAMOUNT());

                            if (fOrderD1Model.getRPDISC9() != 0.0) {
                                isDone = true;
                            } else {
                                isDone = false;
                            }
                        } else {
                            isDone = false;
                        }

                        // Level 10 is the last, so no isDone update follows it.
                        if (!fOrderD1Model.getLEVEL10().contentEquals("") && isDone) {
                            DiscountHelper discountHelper = new DiscountHelper();

                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL10(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                            fOrderD1Model.setPRODISC10(discountResultObject.getPERCENT());
                            fOrderD1Model.setRPDISC10(discountResultObject.getAMOUNT());
                        }
                    }

                    // After the discounts, the net value moves into PROMOTVALUE and AMOUNT is
                    // zeroed. The order matters: zeroing first would store 0 as the promo value.
                    fOrderD1Model.setPROMOTVALUE(fOrderD1Model.getAMOUNT());
                    fOrderD1Model.setAMOUNT(0.0);
                } else {
                    // With the freight-discount setting off, only the gross price is worked out;
                    // SPPN, PROCODE1 and the level fields stay unset on this row.
                    FPriceModel fPriceModel = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), fCustmstModel.getGHARGA(), fTpr3HModel.getPCTPR());

                    fOrderD1Model.setBRUTAMOUNT(PriceHelper.countPrice(fOrderD1Model.getXQTY(), fPriceModel.getSELPRICE1(), fPriceModel.getSELPRICE2(), fPriceModel.getSELPRICE3(), fPriceModel.getSELPRICE4(), fPriceModel.getSELPRICE5(), fCustmstModel, fMasterModel));
                    fOrderD1Model.setAMOUNT(0.0);
                    fOrderD1Model.setPROMOTVALUE(fOrderD1Model.getBRUTAMOUNT());
                }

                // SEQPCODEPROMO links the bonus row to the buying product's sequence, and
                // FLAG_PROMO Y with KODE_PROMO marks it as a promo row of this code.
                fOrderD1Model.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                fOrderD1Model.setFLAG_PROMO("Y");
                fOrderD1Model.setKODE_PROMO(fTpr3HModel.getKODE());
                fOrderD1Model.setCUSTNO(custno);
                fOrderD1Model.setCUSTNO_ORIGIN(fCustmstModel.getCUSTNO_ORIGIN());
                fOrderD1Model.setSLSNO_ORIGIN(fCustmstModel.getSLSNO_ORIGIN());
                fOrderD1Model.setBID_ORIGIN(fCustmstModel.getBID_ORIGIN());
                // The bundling flag comes from the bonus product's master record, read once above
                // for pricing.
                fOrderD1Model.setPRM_FLAG_BUNDLING(fMasterModel.getPRM_FLAG_BUNDLING());

                // existPromo gets the order number, bonus product code and promo code, which are
                // the same for every product in the order that reaches this promo code; the row is
                // inserted only when it returns false.
                if (!new FOrderD1DAOImpl(context).existPromo(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE(), fOrderD1Model.getKODE_PROMO())) {
                    new FOrderD1DAOImpl(context).insert(fOrderD1Model);
                }
            } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP) {
                // The topping-up bonus row carries only quantity, sequence link and promo markers:
                // AMOUNT is 0, and no price, discount, customer or origin fields are set.
                FToppingUpDModel fToppingUpDModel = new FToppingUpDModel();

                fToppingUpDModel.setORDERNO(productPromoObject.getORDERNO());
                fToppingUpDModel.setSLSNO(App.getfParamModel().getSLSNO());
                fToppingUpDModel.setPCODE(fTpr3HModel.getPCTPR());
                fToppingUpDModel.setQTY(qty);
                fToppingUpDModel.setXQTY(QtyHelper.convertQtyToXQty5(qty, new FMasterDAOImpl(context).read(fToppingUpDModel.getPCODE())));
                fToppingUpDModel.setAMOUNT(0);
                fToppingUpDModel.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                fToppingUpDModel.setFLAG_PROMO("Y");
                fToppingUpDModel.setKODE_PROMO(fTpr3HModel.getKODE());

                if (!new FToppingUpDDAOImpl(context).existPromo(fToppingUpDModel.getORDERNO(), fToppingUpDModel.getPCODE(), fToppingUpDModel.getKODE_PROMO())) {
                    new FToppingUpDDAOImpl(context).insert(fToppingUpDModel);
                }
            } else if (promoSalesEnum == PromoSalesEnum.CANVAS) {
                FJualD1Model fJualD1Model = new FJualD1Model();

                // For canvas sales the bonus product is not PCTPR itself but the first of PCTPR1
                // to PCTPR9 whose stock covers qty; when none does, the empty result skips the
                // insert.
                String pcode = getProductBonus(fTpr3HModel, qty);

                if (!pcode.contentEquals("")) {
                    fJualD1Model.setORDERNO(productPromoObject.getORDERNO());
                    fJualD1Model.setSLSNO(App.getfParamModel().getSLSNO());
                    fJualD1Model.setPCODE(pcode);
                    fJualD1Model.setQTY(qty);
                    fJualD1Model.setXQTY(QtyHelper.convertQtyToXQty5(qty, new FMasterDAOImpl(context).read(fJualD1Model.getPCODE())));
                    fJualD1Model.setAMOUNT(0);
                    fJualD1Model.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                    fJualD1Model.setFLAG_PROMO("Y");
                    fJualD1Model.setKODE_PROMO(fTpr3HModel.getKODE());
                    fJualD1Model.setCUSTNO(custno);
                    fJualD1Model.setCUSTNO_ORIGIN(fCustmstModel.getCUSTNO_ORIGIN());
                    fJualD1Model.setSLSNO_ORIGIN(fCustmstModel.getSLSNO_ORIGIN());
                    fJualD1Model.setBID_ORIGIN(fCustmstModel.getBID_ORIGIN());
                    // The bundling flag is read from the chosen bonus product's master record, not
                    // from PCTPR.
                    fJualD1Model.setPRM_FLAG_BUNDLING(new FMasterDAOImpl(context).read(fJualD1Model.getPCODE()).getPRM_FLAG_BUNDLING());

                    if (!new FJualD1DAOImpl(context).existPromo(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE(), fJualD1Model.getKODE_PROMO())) {
                        new FJualD1DAOImpl(context).insert(fJualD1Model);
                    }
                }
            }
        } else {
            // Reached when percent, value and quantity are all zero or less. Any exception inside,
            // including one from reading MULTXQTY, is caught and dropped, and the header then
            // writes nothing for this product.
            try {
                // convertStringToQty5 turns the MULTXQTY text into a quantity using the buying
                // product's master record and the multiple selllimit. The same master record, not
                // the bonus product's, turns it back into XQTY.
                double qty = QtyHelper.convertStringToQty5(fTpr3HModel.getMULTXQTY(), new FMasterDAOImpl(context).read(productPromoObject.getPCODE()), selllimit);
                String xqty = QtyHelper.convertQtyToXQty5(qty, new FMasterDAOImpl(context).read(productPromoObject.getPCODE()));

                if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
                    FOrderD1Model fOrderD1Model = new FOrderD1Model();

                    fOrderD1Model.setORDERNO(productPromoObject.getORDERNO());
                    fOrderD1Model.setSLSNO(App.getfParamModel().getSLSNO());
                    fOrderD1Model.setPCODE(fTpr3HModel.getPCTPR());
                    fOrderD1Model.setQTY(qty);
                    fOrderD1Model.setXQTY(xqty);
                    fOrderD1Model.setAMOUNT(0);
                    fOrderD1Model.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                    fOrderD1Model.setFLAG_PROMO("Y");
                    fOrderD1Model.setKODE_PROMO(fTpr3HModel.getKODE());
                    fOrderD1Model.setCUSTNO(custno);
                    fOrderD1Model.setCUSTNO_ORIGIN(fCustmstModel.getCUSTNO_ORIGIN());
                    fOrderD1Model.setSLSNO_ORIGIN(fCustmstModel.getSLSNO_ORIGIN());
                    fOrderD1Model.setBID_ORIGIN(fCustmstModel.getBID_ORIGIN());
                    // The bundling flag here comes from the buying product's master record, while
                    // the row's PCODE is PCTPR.
                    fOrderD1Model.setPRM_FLAG_BUNDLING(new FMasterDAOImpl(context).read(productPromoObject.getPCODE()).getPRM_FLAG_BUNDLING());

                    if (!new FOrderD1DAOImpl(context).existPromo(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE(), fOrderD1Model.getKODE_PROMO())) {
                        new FOrderD1DAOImpl(context).insert(fOrderD1Model);
                    }
                } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP){
                    FToppingUpDModel fToppingUpDModel = new FToppingUpDModel();

                    fToppingUpDModel.setORDERNO(productPromoObject.getORDERNO());
                    fToppingUpDModel.setSLSNO(App.getfParamModel().getSLSNO());
                    fToppingUpDModel.setPCODE(fTpr3HModel.getPCTPR());
                    fToppingUpDModel.setQTY(qty);
                    fToppingUpDModel.setXQTY(xqty);
                    fToppingUpDModel.setAMOUNT(0);
                    fToppingUpDModel.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                    fToppingUpDModel.setFLAG_PROMO("Y");
                    fToppingUpDModel.setKODE_PROMO(fTpr3HModel.getKODE());

                    // As in the quantity branch, the topping-up row holds no price or customer
                    // fields, and existPromo screens the insert.
                    if (!new FToppingUpDDAOImpl(context).existPromo(fToppingUpDModel.getORDERNO(), fToppingUpDModel.getPCODE(), fToppingUpDModel.getKODE_PROMO())) {
                        new FToppingUpDDAOImpl(context).insert(fToppingUpDModel);
                    }
                } else if (promoSalesEnum == PromoSalesEnum.CANVAS){
                    // Canvas again goes through getProductBonus, so whether a row is written
                    // depends on current stock against qty.
                    String pcode = getProductBonus(fTpr3HModel, qty);

                    if (!pcode.contentEquals("")) {
                        FJualD1Model fJualD1Model = new FJualD1Model();

                        fJualD1Model.setORDERNO(productPromoObject.getORDERNO());
                        fJualD1Model.setSLSNO(App.getfParamModel().getSLSNO());
                        fJualD1Model.setPCODE(pcode);
                        fJualD1Model.setQTY(qty);
                        fJualD1Model.setXQTY(xqty);
                        fJualD1Model.setAMOUNT(0);
                        fJualD1Model.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                        fJualD1Model.setFLAG_PROMO("Y");
                        fJualD1Model.setKODE_PROMO(fTpr3HModel.getKODE());
                        fJualD1Model.setCUSTNO(custno);
                        fJualD1Model.setCUSTNO_ORIGIN(fCustmstModel.getCUSTNO_ORIGIN());
                        fJualD1Model.setSLSNO_ORIGIN(fCustmstModel.getSLSNO_ORIGIN());
                        fJualD1Model.setBID_ORIGIN(fCustmstModel.getBID_ORIGIN());
                        fJualD1Model.setPRM_FLAG_BUNDLING(new FMasterDAOImpl(context).read(fJualD1Model.getPCODE()).getPRM_FLAG_BUNDLING());

                        if (!new FJualD1DAOImpl(context).existPromo(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE(), fJualD1Model.getKODE_PROMO())) {
                            new FJualD1DAOImpl(context).insert(fJualD1Model);
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * This method is used to calculate promo for current product promo object in range rule
     * @param fTpr3HModel to store current promo model
     * @param productPromoObject to store product promo object, to get order number
     * @param promoSalesEnum to get promo sales type
     */
    private void calculatePromoRange(FTpr3HModel fTpr3HModel, ProductPromoObject productPromoObject, PromoSalesEnum promoSalesEnum) {
        // Uses the same FLAGRANGE mapping as the multiplier path, but the total is matched against
        // tiers instead of being divided into multiples; with an unknown flag the total stays 0.0
        // and only tiers covering zero match.
        double summaryAmountTransaction = 0.0;

        if (fTpr3HModel.getFLAGRANGE().contentEquals("1")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryAmount(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("2")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM5(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("3")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM4(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("4")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM3(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("5")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM2(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        } else if (fTpr3HModel.getFLAGRANGE().contentEquals("6")) {
            summaryAmountTransaction = new FTpr3D6DAOImpl(context).readSummaryUOM1(fTpr3HModel.getKODE(), productPromoObject.getORDERNO(), promoSalesEnum);
        }

        // Tiers are every FTpr3D5 row for the promo code, in the order the DAO returns them; an
        // empty list means nothing is written.
        List<FTpr3D5Model> fTpr3D5ModelList = new FTpr3D5DAOImpl(context).readAll(fTpr3HModel.getKODE());

        for (FTpr3D5Model fTpr3D5Model : fTpr3D5ModelList) {
            // Both bounds are inclusive: a total of exactly 1,000 matches a tier from 500 to 1,000
            // and one from 1,000 to 2,000 alike. The loop does not stop at a match, so every
            // matching tier runs in turn, and a later percent or value tier rewrites the same
            // buying row.
            if ((fTpr3D5Model.getMINRANGE() <= summaryAmountTransaction) && (fTpr3D5Model.getMAXRANGE() >= summaryAmountTransaction)) {
                // Within a tier, TPERCENT comes before TVALUE, which comes before TQTY; the try
                // block at the end runs only when all three are zero or less.
                if (fTpr3D5Model.getTPERCENT() > 0.0) {
                    if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
                        FOrderD1Model fOrderD1Model = new FOrderD1DAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());
                        fOrderD1Model.setPROMOTPERCENT(fTpr3D5Model.getTPERCENT());
                        // Example: TPERCENT 5 on a carried amount of 200,000 gives PROMOTVALUE
                        // 10,000 and AMOUNT 190,000. PROMOTVALUE has to be set first, because the
                        // AMOUNT line reads it back.
                        fOrderD1Model.setPROMOTVALUE(productPromoObject.getAMOUNT() * (fTpr3D5Model.getTPERCENT() / 100.0));
                        fOrderD1Model.setAMOUNT(productPromoObject.getAMOUNT() - fOrderD1Model.getPROMOTVALUE());
                        fOrderD1Model.setKODE_PROMO(fTpr3HModel.getKODE());

                        new FOrderD1DAOImpl(context).update(fOrderD1Model);
                    } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP) {
                        FToppingUpDModel fToppingUpDModel = new FToppingUpDDAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());
                        fToppingUpDModel.setPROMOTPERCENT(fTpr3D5Model.getTPERCENT());
                        fToppingUpDModel.setPROMOTVALUE(productPromoObject.getAMOUNT() * (fTpr3D5Model.getTPERCENT() / 100.0));
                        fToppingUpDModel.setAMOUNT(productPromoObject.getAMOUNT() - fToppingUpDModel.getPROMOTVALUE());
                        fToppingUpDModel.setKODE_PROMO(fTpr3HModel.getKODE());

                        new FToppingUpDDAOImpl(context).update(fToppingUpDModel);
                    } else if (promoSalesEnum == PromoSalesEnum.CANVAS) {
                        FJualD1Model fJualD1Model = new FJualD1DAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());
                        fJualD1Model.setPROMOTPERCENT(fTpr3D5Model.getTPERCENT());
                        fJualD1Model.setPROMOTVALUE(productPromoObject.getAMOUNT() * (fTpr3D5Model.getTPERCENT() / 100.0));
                        fJualD1Model.setAMOUNT(productPromoObject.getAMOUNT() - fJualD1Model.getPROMOTVALUE());
                        fJualD1Model.setKODE_PROMO(fTpr3HModel.getKODE());

                        new FJualD1DAOImpl(context).update(fJualD1Model);
                    }
                } else {
                    // A tier's value is a flat deduction and, unlike MULTVALUE, does not scale
                    // with how far the total passes the tier's lower bound.
                    if (fTpr3D5Model.getTVALUE() > 0.0) {
                        if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
                            FOrderD1Model fOrderD1Model = new FOrderD1DAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());
                            fOrderD1Model.setPROMOTPERCENT(0);
                            fOrderD1Model.setPROMOTVALUE(fTpr3D5Model.getTVALUE());
                            fOrderD1Model.setAMOUNT(productPromoObject.getAMOUNT() - fOrderD1Model.getPROMOTVALUE());
                            fOrderD1Model.setKODE_PROMO(fTpr3HModel.getKODE());

                            new FOrderD1DAOImpl(context).update(fOrderD1Model);
                        } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP){
                            FToppingUpDModel fToppingUpDModel = new FToppingUpDDAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());
                            // The topping-up branch copies TPERCENT here instead of 0; on this
                            // path TPERCENT is zero or less, since the percent test above failed.
                            fToppingUpDModel.setPROMOTPERCENT(fTpr3D5Model.getTPERCENT());
                            fToppingUpDModel.setPROMOTVALUE(fTpr3D5Model.getTVALUE());
                            fToppingUpDModel.setAMOUNT(productPromoObject.getAMOUNT() - fToppingUpDModel.getPROMOTVALUE());
                            fToppingUpDModel.setKODE_PROMO(fTpr3HModel.getKODE());

                            new FToppingUpDDAOImpl(context).update(fToppingUpDModel);
                        } else if (promoSalesEnum == PromoSalesEnum.CANVAS) {
                            FJualD1Model fJualD1Model = new FJualD1DAOImpl(context).read(productPromoObject.getORDERNO(), productPromoObject.getPCODE());
                            fJualD1Model.setPROMOTPERCENT(0);
                            fJualD1Model.setPROMOTVALUE(fTpr3D5Model.getTVALUE());
                            fJualD1Model.setAMOUNT(productPromoObject.getAMOUNT() - fJualD1Model.getPROMOTVALUE());
                            fJualD1Model.setKODE_PROMO(fTpr3HModel.getKODE());

                            new FJualD1DAOImpl(context).update(fJualD1Model);
                        }
                    } else if (fTpr3D5Model.getTQTY() > 0.0) {
                        if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
                            FOrderD1Model fOrderD1Model = new FOrderD1Model();

                            fOrderD1Model.setORDERNO(productPromoObject.getORDERNO());
                            fOrderD1Model.setSLSNO(App.getfParamModel().getSLSNO());
                            fOrderD1Model.setPCODE(fTpr3HModel.getPCTPR());
                            fOrderD1Model.setQTY(fTpr3D5Model.getTQTY());
                            fOrderD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fTpr3D5Model.getTQTY(), new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE())));

                            // Master and customer are read for bonus product PCTPR; the local
                            // customer hides the field, and the pricing and discount steps below
                            // follow the multiplier bonus path.
                            FMasterModel fMasterModel = new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR());
                            FCustmstModel fCustmstModel = new FCustmstDAOImpl(context).read(custno);

                            if (App.isUsingToDiscFreight()) {
                                // SPPN takes the bonus product's PPN; the canvas priced bonus path
                                // below does not set SPPN.
                                fOrderD1Model.setSPPN(fMasterModel.getPPN());

                                FPriceModel fPriceModel = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), fCustmstModel.getGHARGA(), fTpr3HModel.getPCTPR());

                                fOrderD1Model.setBRUTAMOUNT(PriceHelper.countPrice(fOrderD1Model.getXQTY(), fPriceModel.getSELPRICE1(), fPriceModel.getSELPRICE2(), fPriceModel.getSELPRICE3(), fPriceModel.getSELPRICE4(), fPriceModel.getSELPRICE5(), fCustmstModel, fMasterModel));
                                fOrderD1Model.setAMOUNT(fOrderD1Model.getBRUTAMOUNT());

                                FPckdiscModel fPckdiscModel = new FPckdiscModel();

                                if (App.isUsingPrcTable()) {
                                    fPckdiscModel = new FPckdiscDAOImpl(context).read(App.getfCustmstPrcModel().getGDISC(), fMasterModel.getPCODEUCI());
                                } else {
                                    fPckdiscModel = new FPckdiscDAOImpl(context).read(App.getfCustmstModel().getGDISC(), fMasterModel.getPCODE());
                                }

                                // A discount row with an empty PCODE leaves the levels unset and
                                // values the bonus at its gross price.
                                if (!fPckdiscModel.getPCODE().contentEquals("")) {
                                    fOrderD1Model.setPROCODE1(fPckdiscModel.getDISCPC());
                                    fOrderD1Model.setLEVEL1(fPckdiscModel.getDISC1());
                                    fOrderD1Model.setLEVEL2(fPckdiscModel.getDISC2());
                                    fOrderD1Model.setLEVEL3(fPckdiscModel.getDISC3());
                                    fOrderD1Model.setLEVEL4(fPckdiscModel.getDISC4());
                                    fOrderD1Model.setLEVEL5(fPckdiscModel.getDISC5());
                                    fOrderD1Model.setLEVEL6(fPckdiscModel.getDISC6());
                                    fOrderD1Model.setLEVEL7(fPckdiscModel.getDISC7());
                                    fOrderD1Model.setLEVEL8(fPckdiscModel.getDISC8());
                                    fOrderD1Model.setLEVEL9(fPckdiscModel.getDISC9());
                                    fOrderD1Model.setLEVEL10(fPckdiscModel.getDISC10());

                                    // Discount levels apply in order and stop at the first empty level or zero discount
                                    boolean isDone = false;

                                    // PRODISC1 and RPDISC1 are set whenever LEVEL1 has text, even
                                    // if the discount is zero; only later levels depend on isDone.
                                    if (!fOrderD1Model.getLEVEL1().contentEquals("")) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL1(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC1(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC1(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC1() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    }

                                    if (!fOrderD1Model.getLEVEL2().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL2(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC2(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC2(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC2() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    } else {
                                        isDone = false;
                                    }

                                    // Each level depends only on the one before it, so a zero at
                                    // level 2 leaves levels 3 to 10 unapplied and their PRODISC
                                    // and RPDISC fields unset.
                                    if (!fOrderD1Model.getLEVEL3().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL3(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC3(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC3(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC3() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    } else {
                                        isDone = false;
                                    }

                                    if (!fOrderD1Model.getLEVEL4().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL4(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC4(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC4(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC4() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    } else {
                                        isDone = false;
                                    }

                                    if (!fOrderD1Model.getLEVEL5().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL5(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC5(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC5(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC5() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    } else {
                                        isDone = false;
                                    }

                                    if (!fOrderD1Model.getLEVEL6().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL6(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC6(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC6(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC6() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    } else {
                                        isDone = false;
                                    }

                                    if (!fOrderD1Model.getLEVEL7().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL7(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC7(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC7(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC7() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    } else {
                                        isDone = false;
                                    }

                                    if (!fOrderD1Model.getLEVEL8().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL8(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC8(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC8(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC8() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    } else {
                                        isDone = false;
                                    }

                                    if (!fOrderD1Model.getLEVEL9().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL9(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC9(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC9(discountResultObject.getAMOUNT());

                                        if (fOrderD1Model.getRPDISC9() != 0.0) {
                                            isDone = true;
                                        } else {
                                            isDone = false;
                                        }
                                    } else {
                                        isDone = false;
                                    }

                                    // As in the multiplier path, level 10 ends the chain with no
                                    // isDone update.
                                    if (!fOrderD1Model.getLEVEL10().contentEquals("") && isDone) {
                                        DiscountHelper discountHelper = new DiscountHelper();

                                        DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL10(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());

                                        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                        fOrderD1Model.setPRODISC10(discountResultObject.getPERCENT());
                                        fOrderD1Model.setRPDISC10(discountResultObject.getAMOUNT());
                                    }
                                }

                                // Net value after discounts becomes PROMOTVALUE, and AMOUNT drops
                                // to 0 only after it has been read.
                                fOrderD1Model.setPROMOTVALUE(fOrderD1Model.getAMOUNT());
                                fOrderD1Model.setAMOUNT(0.0);
                            } else {
                                // Without the freight-discount setting, the gross price alone
                                // becomes PROMOTVALUE and AMOUNT is 0.
                                FPriceModel fPriceModel = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), fCustmstModel.getGHARGA(), fTpr3HModel.getPCTPR());

                                fOrderD1Model.setBRUTAMOUNT(PriceHelper.countPrice(fOrderD1Model.getXQTY(), fPriceModel.getSELPRICE1(), fPriceModel.getSELPRICE2(), fPriceModel.getSELPRICE3(), fPriceModel.getSELPRICE4(), fPriceModel.getSELPRICE5(), fCustmstModel, fMasterModel));
                                fOrderD1Model.setAMOUNT(0.0);
                                fOrderD1Model.setPROMOTVALUE(fOrderD1Model.getBRUTAMOUNT());
                            }

                            fOrderD1Model.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                            fOrderD1Model.setFLAG_PROMO("Y");
                            fOrderD1Model.setKODE_PROMO(fTpr3HModel.getKODE());
                            fOrderD1Model.setCUSTNO(custno);
                            fOrderD1Model.setCUSTNO_ORIGIN(fCustmstModel.getCUSTNO_ORIGIN());
                            fOrderD1Model.setSLSNO_ORIGIN(fCustmstModel.getSLSNO_ORIGIN());
                            fOrderD1Model.setBID_ORIGIN(fCustmstModel.getBID_ORIGIN());
                            fOrderD1Model.setPRM_FLAG_BUNDLING(fMasterModel.getPRM_FLAG_BUNDLING());

                            // The insert is skipped when existPromo returns true for this order
                            // number, PCTPR and promo code, which also covers several matching
                            // tiers that would otherwise add rows for the same bonus product.
                            if (!new FOrderD1DAOImpl(context).existPromo(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE(), fOrderD1Model.getKODE_PROMO())) {
                                new FOrderD1DAOImpl(context).insert(fOrderD1Model);
                            }
                        } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP){
                            // The topping-up bonus row carries the tier quantity and promo markers
                            // only, with AMOUNT 0 and no pricing.
                            FToppingUpDModel fToppingUpDModel = new FToppingUpDModel();

                            fToppingUpDModel.setORDERNO(productPromoObject.getORDERNO());
                            fToppingUpDModel.setSLSNO(App.getfParamModel().getSLSNO());
                            fToppingUpDModel.setPCODE(fTpr3HModel.getPCTPR());
                            fToppingUpDModel.setQTY(fTpr3D5Model.getTQTY());
                            fToppingUpDModel.setXQTY(QtyHelper.convertQtyToXQty5(fTpr3D5Model.getTQTY(), new FMasterDAOImpl(context).read(fToppingUpDModel.getPCODE())));
                            fToppingUpDModel.setAMOUNT(0.0);
                            fToppingUpDModel.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                            fToppingUpDModel.setFLAG_PROMO("Y");
                            fToppingUpDModel.setKODE_PROMO(fTpr3HModel.getKODE());

                            if (!new FToppingUpDDAOImpl(context).existPromo(fToppingUpDModel.getORDERNO(), fToppingUpDModel.getPCODE(), fToppingUpDModel.getKODE_PROMO())) {
                                new FToppingUpDDAOImpl(context).insert(fToppingUpDModel);
                            }
                        } else if (promoSalesEnum == PromoSalesEnum.CANVAS){
                            // For canvas the bonus code is chosen by stock first; pricing,
                            // discounts, bundling and the existPromo check all use that chosen
                            // code rather than PCTPR.
                            String pcode = getProductBonus(fTpr3HModel, fTpr3D5Model.getTQTY());

                            if (!pcode.contentEquals("")) {
                                FJualD1Model fJualD1Model = new FJualD1Model();

                                fJualD1Model.setORDERNO(productPromoObject.getORDERNO());
                                fJualD1Model.setSLSNO(App.getfParamModel().getSLSNO());
                                fJualD1Model.setPCODE(pcode);
                                fJualD1Model.setQTY(fTpr3D5Model.getTQTY());
                                fJualD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fTpr3D5Model.getTQTY(), new FMasterDAOImpl(context).read(fJualD1Model.getPCODE())));

                                // Master and customer are read for the chosen code; the local
                                // customer hides the field, so origin fields below come from this
                                // read.
                                FMasterModel fMasterModel = new FMasterDAOImpl(context).read(pcode);
                                FCustmstModel fCustmstModel = new FCustmstDAOImpl(context).read(custno);

                                if (App.isUsingToDiscFreight()) {
                                    // The price row is looked up with the chosen bonus code in
                                    // place of PCTPR.
                                    FPriceModel fPriceModel = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), fCustmstModel.getGHARGA(), pcode);

                                    fJualD1Model.setBRUTAMOUNT(PriceHelper.countPrice(fJualD1Model.getXQTY(), fPriceModel.getSELPRICE1(), fPriceModel.getSELPRICE2(), fPriceModel.getSELPRICE3(), fPriceModel.getSELPRICE4(), fPriceModel.getSELPRICE5(), fCustmstModel, fMasterModel));
                                    fJualD1Model.setAMOUNT(fJualD1Model.getBRUTAMOUNT());

                                    FPckdiscModel fPckdiscModel = new FPckdiscModel();

                                    if (App.isUsingPrcTable()) {
                                        // Package discount lookup follows the same isUsingPrcTable
                                        // choice, keyed on the chosen product's PCODEUCI or PCODE.
                                        fPckdiscModel = new FPckdiscDAOImpl(context).read(App.getfCustmstPrcModel().getGDISC(), fMasterModel.getPCODEUCI());
                                    } else {
                                        fPckdiscModel = new FPckdiscDAOImpl(context).read(App.getfCustmstModel().getGDISC(), fMasterModel.getPCODE());
                                    }

                                    if (!fPckdiscModel.getPCODE().contentEquals("")) {
                                        fJualD1Model.setPROCODE1(fPckdiscModel.getDISCPC());
                                        fJualD1Model.setLEVEL1(fPckdiscModel.getDISC1());
                                        fJualD1Model.setLEVEL2(fPckdiscModel.getDISC2());
                                        fJualD1Model.setLEVEL3(fPckdiscModel.getDISC3());
                                        fJualD1Model.setLEVEL4(fPckdiscModel.getDISC4());
                                        fJualD1Model.setLEVEL5(fPckdiscModel.getDISC5());
                                        fJualD1Model.setLEVEL6(fPckdiscModel.getDISC6());
                                        fJualD1Model.setLEVEL7(fPckdiscModel.getDISC7());
                                        fJualD1Model.setLEVEL8(fPckdiscModel.getDISC8());
                                        fJualD1Model.setLEVEL9(fPckdiscModel.getDISC9());
                                        fJualD1Model.setLEVEL10(fPckdiscModel.getDISC10());

                                        // Discount levels apply in order and stop at the first empty level or zero discount
                                        boolean isDone = false;

                                        // The FJualD1 cascade matches the order cascade: each
                                        // level runs on the running AMOUNT and stops at the first
                                        // empty level or zero discount.
                                        if (!fJualD1Model.getLEVEL1().contentEquals("")) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL1(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC1(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC1(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC1() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        }

                                        if (!fJualD1Model.getLEVEL2().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL2(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC2(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC2(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC2() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        } else {
                                            isDone = false;
                                        }

                                        if (!fJualD1Model.getLEVEL3().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL3(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC3(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC3(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC3() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        } else {
                                            isDone = false;
                                        }

                                        if (!fJualD1Model.getLEVEL4().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL4(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC4(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC4(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC4() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        } else {
                                            isDone = false;
                                        }

                                        if (!fJualD1Model.getLEVEL5().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL5(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC5(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC5(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC5() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        } else {
                                            isDone = false;
                                        }

                                        // Level 6 runs only if levels 1 to 5 all gave a non-zero
                                        // discount and its own text is not empty.
                                        if (!fJualD1Model.getLEVEL6().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL6(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC6(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC6(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC6() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        } else {
                                            isDone = false;
                                        }

                                        if (!fJualD1Model.getLEVEL7().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL7(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC7(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC7(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC7() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        } else {
                                            isDone = false;
                                        }

                                        if (!fJualD1Model.getLEVEL8().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL8(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC8(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC8(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC8() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        } else {
                                            isDone = false;
                                        }

                                        if (!fJualD1Model.getLEVEL9().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL9(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC9(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC9(discountResultObject.getAMOUNT());

                                            if (fJualD1Model.getRPDISC9() != 0.0) {
                                                isDone = true;
                                            } else {
                                                isDone = false;
                                            }
                                        } else {
                                            isDone = false;
                                        }

                                        // The last level on the canvas row takes no isDone update.
                                        if (!fJualD1Model.getLEVEL10().contentEquals("") && isDone) {
                                            DiscountHelper discountHelper = new DiscountHelper();

                                            DiscountResultObject discountResultObject = discountHelper.calculate(context, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL10(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                                            fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - discountResultObject.getAMOUNT());

                                            fJualD1Model.setPRODISC10(discountResultObject.getPERCENT());
                                            fJualD1Model.setRPDISC10(discountResultObject.getAMOUNT());
                                        }
                                    }

                                    // The canvas bonus keeps its net worth in PROMOTVALUE while
                                    // AMOUNT is zeroed, as on the order row.
                                    fJualD1Model.setPROMOTVALUE(fJualD1Model.getAMOUNT());
                                    fJualD1Model.setAMOUNT(0.0);
                                } else {
                                    // With the freight-discount setting off, only the gross price
                                    // of the chosen code is kept, as PROMOTVALUE.
                                    FPriceModel fPriceModel = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), fCustmstModel.getGHARGA(), pcode);

                                    fJualD1Model.setBRUTAMOUNT(PriceHelper.countPrice(fJualD1Model.getXQTY(), fPriceModel.getSELPRICE1(), fPriceModel.getSELPRICE2(), fPriceModel.getSELPRICE3(), fPriceModel.getSELPRICE4(), fPriceModel.getSELPRICE5(), fCustmstModel, fMasterModel));
                                    fJualD1Model.setAMOUNT(0.0);
                                    fJualD1Model.setPROMOTVALUE(fJualD1Model.getBRUTAMOUNT());
                                }

                                fJualD1Model.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                                fJualD1Model.setFLAG_PROMO("Y");
                                fJualD1Model.setKODE_PROMO(fTpr3HModel.getKODE());
                                fJualD1Model.setCUSTNO(custno);
                                fJualD1Model.setCUSTNO_ORIGIN(fCustmstModel.getCUSTNO_ORIGIN());
                                fJualD1Model.setSLSNO_ORIGIN(fCustmstModel.getSLSNO_ORIGIN());
                                fJualD1Model.setBID_ORIGIN(fCustmstModel.getBID_ORIGIN());
                                // The bundling flag is read again from the master record of the
                                // row's PCODE, which here is the chosen bonus code.
                                fJualD1Model.setPRM_FLAG_BUNDLING(new FMasterDAOImpl(context).read(fJualD1Model.getPCODE()).getPRM_FLAG_BUNDLING());

                                // existPromo is checked with the chosen code, so two tiers that
                                // pick different stocked products can each insert a row.
                                if (!new FJualD1DAOImpl(context).existPromo(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE(), fJualD1Model.getKODE_PROMO())) {
                                    new FJualD1DAOImpl(context).insert(fJualD1Model);
                                }
                            }
                        }
                    } else {
                        // Runs when a tier has no percent, value or quantity above zero. The bonus
                        // rows below take TQTY as their quantity, and any exception inside is
                        // caught and dropped, leaving nothing written for this tier.
                        try {
                            // XQTY is converted with the buying product's master record, then
                            // shared by all three sales-type branches below.
                            String xqty = QtyHelper.convertQtyToXQty5(fTpr3D5Model.getTQTY(), new FMasterDAOImpl(context).read(productPromoObject.getPCODE()));

                            if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
                                FOrderD1Model fOrderD1Model = new FOrderD1Model();

                                fOrderD1Model.setORDERNO(productPromoObject.getORDERNO());
                                fOrderD1Model.setSLSNO(App.getfParamModel().getSLSNO());
                                fOrderD1Model.setPCODE(fTpr3HModel.getPCTPR());
                                fOrderD1Model.setQTY(fTpr3D5Model.getTQTY());
                                fOrderD1Model.setXQTY(xqty);
                                fOrderD1Model.setAMOUNT(0.0);
                                fOrderD1Model.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                                fOrderD1Model.setFLAG_PROMO("Y");
                                fOrderD1Model.setKODE_PROMO(fTpr3HModel.getKODE());
                                fOrderD1Model.setCUSTNO(custno);
                                fOrderD1Model.setCUSTNO_ORIGIN(fCustmstModel.getCUSTNO_ORIGIN());
                                fOrderD1Model.setSLSNO_ORIGIN(fCustmstModel.getSLSNO_ORIGIN());
                                fOrderD1Model.setBID_ORIGIN(fCustmstModel.getBID_ORIGIN());
                                // The bundling flag here comes from the buying product's master
                                // record, not from PCTPR.
                                fOrderD1Model.setPRM_FLAG_BUNDLING(new FMasterDAOImpl(context).read(productPromoObject.getPCODE()).getPRM_FLAG_BUNDLING());

                                if (!new FOrderD1DAOImpl(context).existPromo(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE(), fOrderD1Model.getKODE_PROMO())) {
                                    new FOrderD1DAOImpl(context).insert(fOrderD1Model);
                                }
                            } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP){
                                FToppingUpDModel fToppingUpDModel = new FToppingUpDModel();

                                fToppingUpDModel.setORDERNO(productPromoObject.getORDERNO());
                                fToppingUpDModel.setSLSNO(App.getfParamModel().getSLSNO());
                                fToppingUpDModel.setPCODE(fTpr3HModel.getPCTPR());
                                fToppingUpDModel.setQTY(fTpr3D5Model.getTQTY());
                                fToppingUpDModel.setXQTY(xqty);
                                fToppingUpDModel.setAMOUNT(0.0);
                                fToppingUpDModel.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                                fToppingUpDModel.setFLAG_PROMO("Y");
                                fToppingUpDModel.setKODE_PROMO(fTpr3HModel.getKODE());

                                // As elsewhere, the topping-up insert is skipped when existPromo
                                // returns true for this order, product and promo code.
                                if (!new FToppingUpDDAOImpl(context).existPromo(fToppingUpDModel.getORDERNO(), fToppingUpDModel.getPCODE(), fToppingUpDModel.getKODE_PROMO())) {
                                    new FToppingUpDDAOImpl(context).insert(fToppingUpDModel);
                                }
                            } else if (promoSalesEnum == PromoSalesEnum.CANVAS){
                                // The canvas row is written only when getProductBonus returns a
                                // code whose stock covers TQTY.
                                String pcode = getProductBonus(fTpr3HModel, fTpr3D5Model.getTQTY());

                                if (!pcode.contentEquals("")) {
                                    FJualD1Model fJualD1Model = new FJualD1Model();

                                    fJualD1Model.setORDERNO(productPromoObject.getORDERNO());
                                    fJualD1Model.setSLSNO(App.getfParamModel().getSLSNO());
                                    fJualD1Model.setPCODE(fTpr3HModel.getPCTPR());
                                    fJualD1Model.setQTY(fTpr3D5Model.getTQTY());
                                    fJualD1Model.setXQTY(xqty);
                                    fJualD1Model.setAMOUNT(0.0);
                                    fJualD1Model.setSEQPCODEPROMO(productPromoObject.getSEQPCODE());
                                    fJualD1Model.setFLAG_PROMO("Y");
                                    fJualD1Model.setKODE_PROMO(fTpr3HModel.getKODE());
                                    fJualD1Model.setCUSTNO(custno);
                                    fJualD1Model.setCUSTNO_ORIGIN(fCustmstModel.getCUSTNO_ORIGIN());
                                    fJualD1Model.setSLSNO_ORIGIN(fCustmstModel.getSLSNO_ORIGIN());
                                    fJualD1Model.setBID_ORIGIN(fCustmstModel.getBID_ORIGIN());
                                    // The bundling flag is read from the master record of the
                                    // row's PCODE as set just above.
                                    fJualD1Model.setPRM_FLAG_BUNDLING(new FMasterDAOImpl(context).read(fJualD1Model.getPCODE()).getPRM_FLAG_BUNDLING());

                                    if (!new FJualD1DAOImpl(context).existPromo(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE(), fJualD1Model.getKODE_PROMO())) {
                                        new FJualD1DAOImpl(context).insert(fJualD1Model);
                                    }
                                }
                            }
                        } catch (Exception e) {}
                    }
                }
            }
        }
    }

    /**
     * This method is used to reset promo discount for current order or sales bon
     * @param orderNo to get order number
     * @param promoSalesEnum to get promo from current sales type
     */
    private void onResetPromo(String orderNo, PromoSalesEnum promoSalesEnum) {
        // Each sales type clears only its own detail table: deletePromo removes promo rows for the
        // order, then updateAmountWithoutPromo resets amounts on the rows that remain. Any other
        // enum value falls back to the order tables. The rules only overwrite fields or insert
        // when existPromo returns false, so they rely on this step having run first.
        if (promoSalesEnum == PromoSalesEnum.TAKING_ORDER) {
            // Delete product free promo by order no
            new FOrderD1DAOImpl(context).deletePromo(orderNo);

            // Reset promo discount price in order d1 by order no
            new FOrderD1DAOImpl(context).updateAmountWithoutPromo(orderNo);
        } else if (promoSalesEnum == PromoSalesEnum.TOPPING_UP) {
            // Delete product free promo by order no
            new FToppingUpDDAOImpl(context).deletePromo(orderNo);

            // Reset promo discount price in topping up detail by order no
            new FToppingUpDDAOImpl(context).updateAmountWithoutPromo(orderNo);
        } else if (promoSalesEnum == PromoSalesEnum.CANVAS) {
            // Delete product free promo by order no
            new FJualD1DAOImpl(context).deletePromo(orderNo);

            // Reset promo discount price in jual d1 by order no
            new FJualD1DAOImpl(context).updateAmountWithoutPromo(orderNo);
        } else {
            // Delete product free promo by order no
            new FOrderD1DAOImpl(context).deletePromo(orderNo);

            // Reset promo discount price in order d1 by order no
            new FOrderD1DAOImpl(context).updateAmountWithoutPromo(orderNo);
        }
    }

    /**
     * This method is used to get product bonus based on fTpr3HModel and quantity
     * @param fTpr3HModel to store current product bonus
     * @param qty to get quantity
     * @return the first bonus product code with enough stock, or an empty string if none
     */
    public String getProductBonus(FTpr3HModel fTpr3HModel, double qty) {
        // Starts empty so that, if no candidate qualifies, callers get the empty string they test
        // for. This method uses the context field from calculate; called before calculate, it
        // builds its DAOs with a null context.
        String pcode = "";

        // Candidates are tried from PCTPR1 to PCTPR9, and the first whose master STOCK is above
        // zero and at least qty wins. Example: qty 6, PCTPR1 at stock 4 and PCTPR2 at stock 10
        // returns PCTPR2. STOCK above zero also keeps a zero or negative qty from picking an
        // out-of-stock product.
        if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR1()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR1()).getSTOCK() >= qty) {
            pcode = fTpr3HModel.getPCTPR1();
        } else {
            // Stock is not pooled across candidates: two products with 4 each cannot together
            // cover a qty of 6.
            if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR2()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR2()).getSTOCK() >= qty) {
                pcode = fTpr3HModel.getPCTPR2();
            } else {
                if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR3()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR3()).getSTOCK() >= qty) {
                    pcode = fTpr3HModel.getPCTPR3();
                } else {
                    if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR4()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR4()).getSTOCK() >= qty) {
                        pcode = fTpr3HModel.getPCTPR4();
                    } else {
                        if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR5()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR5()).getSTOCK() >= qty) {
                            pcode = fTpr3HModel.getPCTPR5();
                        } else {
                            if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR6()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR6()).getSTOCK() >= qty) {
                                pcode = fTpr3HModel.getPCTPR6();
                            } else {
                                if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR7()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR7()).getSTOCK() >= qty) {
                                    pcode = fTpr3HModel.getPCTPR7();
                                } else {
                                    if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR8()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR8()).getSTOCK() >= qty) {
                                        pcode = fTpr3HModel.getPCTPR8();
                                    } else {
                                        if (new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR9()).getSTOCK() > 0 && new FMasterDAOImpl(context).read(fTpr3HModel.getPCTPR9()).getSTOCK() >= qty) {
                                            pcode = fTpr3HModel.getPCTPR9();
                                        } else {
                                            // No candidate had enough stock, so the empty string
                                            // tells every canvas caller to skip its insert.
                                            pcode = "";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Returns the chosen code or the empty string; stock is only checked here, never reduced.
        return pcode;
    }
}
