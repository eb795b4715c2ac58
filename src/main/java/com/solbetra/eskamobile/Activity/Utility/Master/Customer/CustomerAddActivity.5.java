package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.R;

import java.io.File;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CustomerAddActivity extends BaseActivity {
	private int maxHp;

	/*
	 * Checks the owner photos, owner personal details, tax details and PKP details
	 * before a customer record can be saved.
	 */
	public boolean onValidateOwner(){
    	// Every photo check looks for one file in the image folder named
    	// DISTID-SLSNO-CUSTNO-TRANSDATE plus a suffix. Slashes are stripped from CUSTNO because a
    	// "/" in the name would be read as a folder separator, and dashes are stripped from
    	// TRANSDATE. For example, DISTID "D1", SLSNO "S2", CUSTNO "A/7" and TRANSDATE "12-34" give
    	// "D1-S2-A7-1234_P.jpg". Only the file's existence is checked, not its content or size.
    	File takenPhotoOwner = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_P.jpg");
		// Rule shared by every field check below: a missing value blocks saving only if the field
		// is both visible and mandatory. For a new customer that is enough to reject. While
		// editing, the field must also be editable, so a mandatory field that is read-only in edit
		// mode passes even when empty. The isVisible call inside the else branch repeats the outer
		// test and never changes the result.
		if (!takenPhotoOwner.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHOTO)){
			if(!App.isNowEditCustomer()) {
				// Each check shows a single warning and returns at once, so the order of the
				// blocks decides which problem the user sees first. Later checks do not run until
				// this one passes.
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoowner), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHOTO)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoowner), 1).show();
					return false;
				}
			}
		}//validator taken picture owner

		File takenPhotoKTP = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_KTP.jpg");
		if (!takenPhotoKTP.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFOTOKTP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERFOTOKTP)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoid), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFOTOKTP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERFOTOKTP)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoid), 1).show();
					return false;
				}
			}
		}//validator taken picture ktp

		File takenSignedForm = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_SIGFILE.jpg");
		if (!takenSignedForm.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotosigfile), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotosigfile), 1).show();
					return false;
				}
			}
		}//validator taken picture signature file

        File takenPhotoOwnerStatement = new File(App.getImageFolder()+
                App.getfParamModel().getDISTID()+"-"+
                App.getfParamModel().getSLSNO()+"-"+
                App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
                App.getfParamModel().getTRANSDATE().replace("-", "")+"_OWNERSTAT.jpg");
        if (!takenPhotoOwnerStatement.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO)){
            if(!App.isNowEditCustomer()) {
                SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoownerstatement), 1).show();
                return false;
            }else{
                if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO)) {
                    SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoownerstatement), 1).show();
                    return false;
                }
            }
        }//validator taken picture owner statement

		// Text fields count as missing only when they equal "" exactly. A value of only spaces
		// passes. The getter is evaluated before the config flags, so a null value throws instead
		// of returning false.
		if(App.getfCustmstModel().getOWNER_TITLE().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERTITLENAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERTITLENAME)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyownertitle), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERTITLENAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERTITLENAME)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyownertitle), 1).show();
					return false;
				}
			}
		}//validator owner title name
		if(App.getfCustmstModel().getCCONTACT().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERNAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERNAME)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyownername), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERNAME)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyownername), 1).show();
					return false;
				}
			}
		}//validator owner name
		if(App.getfCustmstModel().getJENIS_KELAMIN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERGENDER) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERGENDER)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_ownersexnotselected), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERGENDER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERGENDER)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_ownersexnotselected), 1).show();
					return false;
				}
			}
		}//validator owner sex
		if(App.getfCustmstModel().getTTL().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERBIRTH) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERBIRTH)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptydateofbirth), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERBIRTH) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERBIRTH)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptydateofbirth), 1).show();
					return false;
				}
			}
		}//validator owner date of birth
		if(App.getfCustmstModel().getAGAMA().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERRELIGION) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERRELIGION)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyreligion), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERRELIGION) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERRELIGION)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyreligion), 1).show();
					return false;
				}
			}
		}//validator owner religion
		if(App.getfCustmstModel().getKTP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERKTP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERKTP)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyktp), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERKTP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERKTP)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyktp), 1).show();
					return false;
				}
			}
		}//validator owner ktp

		// This length limit ignores the visible, mandatory and edit flags and applies in both new
		// and edit mode. A limit of zero or less turns it off. An empty KTP always passes, because
		// its length is 0. With a limit of 16, a 17-character KTP is rejected and a 16-character
		// one is accepted. The limit is read through two separate DAO instances, one for the test
		// and one for the value.
		if (new MobileConfigDAOImpl(CustomerAddActivity.this).getNooMaxOwnerKtp() > 0) {
			int maxDigit = new MobileConfigDAOImpl(CustomerAddActivity.this).getNooMaxOwnerKtp();
			if (App.getfCustmstModel().getKTP().length() > maxDigit) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxktpdigit, String.valueOf(maxDigit)), 1).show();
				return false;
			}
		}
		// Only HP1 and HP2 have emptiness checks. HP3 and HP4 are checked below only for length.
		if(App.getfCustmstModel().getHP1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP1) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERHP1)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptymobilenumber1), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERHP1)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptymobilenumber1), 1).show();
					return false;
				}
			}
		}//validator owner mobile number 1
		if(App.getfCustmstModel().getHP2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP2) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERHP2)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptymobilenumber2), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERHP2)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptymobilenumber2), 1).show();
					return false;
				}
			}
		}//validator owner mobile number 2

		// When maxHp is zero or less, which is also the value of the field until it is assigned,
		// no phone length is checked. Otherwise each non-empty HP1 to HP4 must have at most maxHp
		// characters. With maxHp 13, a 14-character HP2 is rejected, and the message receives "2"
		// and "13". Empty numbers are skipped here, so they are judged only by the mandatory
		// checks above.
		if (maxHp > 0){
			// The slot number passed to the message, "1" to "4", must match the getter on the same
			// line. Otherwise the warning would name the wrong number.
			if(!App.getfCustmstModel().getHP1().contentEquals("") && App.getfCustmstModel().getHP1().length() > maxHp){
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxhpdigit, "1", String.valueOf(maxHp)), 1).show();
				return false;
			}
			if(!App.getfCustmstModel().getHP2().contentEquals("") && App.getfCustmstModel().getHP2().length() > maxHp){
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxhpdigit, "2", String.valueOf(maxHp)), 1).show();
				return false;
			}
			if(!App.getfCustmstModel().getHP3().contentEquals("") && App.getfCustmstModel().getHP3().length() > maxHp){
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxhpdigit, "3", String.valueOf(maxHp)), 1).show();
				return false;
			}
			if(!App.getfCustmstModel().getHP4().contentEquals("") && App.getfCustmstModel().getHP4().length() > maxHp){
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxhpdigit, "4", String.valueOf(maxHp)), 1).show();
				return false;
			}
		}

		if(App.getfCustmstModel().getTELP1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE1) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHONE1)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyphonenumber1), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHONE1)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyphonenumber1), 1).show();
					return false;
				}
			}
		}//validator owner phone number 1
		if(App.getfCustmstModel().getTELP2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE2) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHONE2)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyphonenumber2), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHONE2)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyphonenumber2), 1).show();
					return false;
				}
			}
		}//validator owner phone number 2
		if(App.getfCustmstModel().getFAX().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFAX) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERFAX)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyfaxnumber), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFAX) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERFAX)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyfaxnumber), 1).show();
					return false;
				}
			}
		}//validator owner fax number
		if(App.getfCustmstModel().getEMAIL().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNEREMAIL) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNEREMAIL)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyemail), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNEREMAIL) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNEREMAIL)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyemail), 1).show();
					return false;
				}
			}
		}//validator owner email


		// The tax photo uses the same file name as the owner photos, with the suffix _TAX. A file
		// saved under a different CUSTNO or TRANSDATE is not found.
		File takenPhotoTax = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_TAX.jpg");
		if (!takenPhotoTax.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXPHOTO)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphototax), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXPHOTO)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphototax), 1).show();
					return false;
				}
			}
		}//validator taken picture tax



		if(App.getfCustmstModel().getTAX_CODE().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXCODE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXCODE)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxnumber), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXCODE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXCODE)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxnumber), 1).show();
					return false;
				}
			}
		}//validator tax number
		if(App.getfCustmstModel().getTAX_NAME().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXNAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXNAME)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxname), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXNAME)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxname), 1).show();
					return false;
				}
			}
		}//validator tax name
		if(App.getfCustmstModel().getTAX_ADDRESS1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXADDRESS) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXADDRESS)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxaddress), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXADDRESS) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXADDRESS)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxaddress), 1).show();
					return false;
				}
			}
		}//validator tax address
		if(App.getfCustmstModel().getTAX_TYPE().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXTYPE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXTYPE)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_taxtypenotselected), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXTYPE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXTYPE)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_taxtypenotselected), 1).show();
					return false;
				}
			}
		}//validator tax type


		File takenPhotoPKP = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_PKP.jpg");
		if (!takenPhotoPKP.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPFOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPFOTO)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotopkp), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPFOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPFOTO)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotopkp), 1).show();
					return false;
				}
			}
		}//validator taken picture pkp

		// _SIG is a different file from the _SIGFILE checked earlier, and each has its own config
		// entry. Taking one does not satisfy the other.
		File takenPhotoSig = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_SIG.jpg");
		if (!takenPhotoSig.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSIG) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERSIG)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenownersig), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSIG) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERSIG)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenownersig), 1).show();
					return false;
				}
			}
		}//validator taken picture sig


		// FLAG_PKP, PKP_NO and PKP_DATE are checked independently of one another. An empty PKP
		// number is rejected whenever its own field is mandatory, whatever the PKP status holds.
		if(App.getfCustmstModel().getFLAG_PKP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPSTATUS) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPSTATUS)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_pkpnotselected), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPSTATUS) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPSTATUS)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_pkpnotselected), 1).show();
					return false;
				}
			}
		}//validator pkp status
		if(App.getfCustmstModel().getPKP_NO().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPNO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPNO)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptypkpnumber), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPNO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPNO)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptypkpnumber), 1).show();
					return false;
				}
			}
		}//validator pkp number
		if(App.getfCustmstModel().getPKP_DATE().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPTGL) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPTGL)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptypkpdate), 1).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPTGL) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPTGL)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptypkpdate), 1).show();
					return false;
				}
			}
		}//validator pkp date
		// This is reached only when every check above has passed. No warning is shown in that
		// case, and the caller can go on to save the record.
		return true;
	}
}
