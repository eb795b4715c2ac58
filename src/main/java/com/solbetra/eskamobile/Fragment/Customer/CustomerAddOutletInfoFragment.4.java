package com.solbetra.eskamobile.Fragment.Customer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Application.App;

/**
 * Outlet-info form whose area fields write straight into the shared customer model held by App.
 */
public class CustomerAddOutletInfoFragment extends BaseFragment {

    private EditText edClimit, edCustNo, edCustname, edCustadd1, edCustadd2,
            edCustadd3, edCustadd4, edKelurahan, edKecamatan, edCity, edProvinsi,
            edUraianPotensi1, edUraianPotensi2, edUraianPotensi3, edPhoneNumber, edFaxNumber,
            edGrosir1, edAlamatGrosir1, edGrosir2, edAlamatGrosir2, edGrosir3,
            edAlamatGrosir3, edZipCode;

    /**
     * Each watcher copies the whole field text into the model on every change, so the model always
     * mirrors the field. A programmatic setText fires these watchers too. A cleared field stores
     * an empty string, not null.
     */
    private void onSaveAreaText(){
        edKelurahan.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field already holds the edited text inside onTextChanged, so reading
                // getText() here gives the new value.
                App.getfCustmstModel().setKELURAHAN(edKelurahan.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edKecamatan.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setKECAMATAN(edKecamatan.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCCITY(edCity.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edProvinsi.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setPROVINSI(edProvinsi.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * setFilters replaces the field's whole filter array, so a length filter set earlier (for
     * example a maxLength from the layout) is dropped. Put any further filter into the same array.
     * AllCaps runs before the text is stored, so the watchers above only see upper-case text. It
     * also applies to text set through setText.
     */
    private void setInputAllCaps(){
        edCustNo.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustname.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustadd1.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustadd2.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustadd3.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustadd4.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edKelurahan.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edKecamatan.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCity.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edProvinsi.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edUraianPotensi1.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edUraianPotensi2.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edUraianPotensi3.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        // Applied to phone, fax, limit and zip fields as well. It has no effect on digits.
        edPhoneNumber.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edFaxNumber.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edGrosir1.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edAlamatGrosir1.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edGrosir2.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edAlamatGrosir2.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edGrosir3.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edAlamatGrosir3.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edClimit.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edZipCode.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
    }




}
