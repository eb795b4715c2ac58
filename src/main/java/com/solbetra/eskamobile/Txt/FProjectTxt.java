/*
 * Serialises FProjectModel objects into FPROJECT lines, each preceded by CRLF and holding 47
 * pipe-separated values after the tag; the list method joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FProjectModel;

import java.util.ArrayList;

public class FProjectTxt implements BaseTxt<FProjectModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FProjectModel> d) {
        String resultString = "";
        for(FProjectModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    /**
     * No value is escaped, so free-text fields such as REMARK, FREETEKS or CUSTNAME must not
     * contain a pipe or line break, or a reader that splits on them would misplace every later
     * field.
     */
    @Override
    public String convertToBlock(Context context,FProjectModel data) {
        String result = "";
        // By position: PROJECT_ID (1), CUSTNO (2), POSITION to ATTACHMENT (3 to 10), JAN to DEC
        // (11 to 22), DP_STS to FLAG_DEAL (23 to 30), STATUS_LAHAN to FT_CS (31 to 39),
        // ESTIMASI_DATE and ESTIMASI_NILAI (40, 41), CALL_AUDIO to CALL_SIG (42 to 46), and
        // PROJECT_NAME (47).
        result = "\r\n156FPROJECT|" + data.getPROJECT_ID() +
                "|" + data.getCUSTNO() +
                "|" + data.getPOSITION() +
                "|" + data.getPLACE_VISIT() +
                "|" + data.getCUSTOMER_STS() +
                "|" + data.getCALL_STS()+
                "|" + data.getSEGMENT() +
                "|" + data.getAXLE() +
                "|" + data.getTYPE() +
                "|" + data.getATTACHMENT()  +
                "|" + data.getJAN() +
                "|" + data.getFEB() +
                "|" + data.getMAR() +
                "|" + data.getAPR() +
                "|" + data.getMAY()  +
                "|" + data.getJUN() +
                "|" + data.getJUL() +
                "|" + data.getAUG() +
                "|" + data.getSEP() +
                "|" + data.getOCT()  +
                "|" + data.getNOV() +
                "|" + data.getDEC() +
                "|" + data.getDP_STS() +
                "|" + data.getBLC_STS()  +
                "|" + data.getPROD_AV() +
                "|" + data.getREASON_LOST() +
                "|" + data.getLOST_TO() +
                "|" + data.getCOMPT()  +
                "|" + data.getREMARK() +
                "|" + data.getFLAG_DEAL() +
                "|" + data.getSTATUS_LAHAN() +
                "|" + data.getFOTO_PM() +
                "|" + data.getFOTO_LS()  +
                "|" + data.getFREETEKS() +
                "|" + data.getCUSTNAME() +
                "|" + data.getCCONTACT()+
                "|" + data.getCPHONE()  +
                "|" + data.getFT_PV() +
                "|" + data.getFT_CS() +
                "|" + data.getESTIMASI_DATE() +
                "|" + data.getESTIMASI_NILAI()+
                "|" + data.getCALL_AUDIO() +
                "|" + data.getCALL_VIDIO()+
                "|" + data.getCALL_FOTO()+
                "|" + data.getCALL_TEXT()+
                "|" + data.getCALL_SIG() +
                "|" + data.getPROJECT_NAME() ;

                return result;
    }
}
