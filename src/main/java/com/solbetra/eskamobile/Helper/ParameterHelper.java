/*
 * Keeps a key/value parameter table, reached through ParameterDAOImpl, in step with the FParam
 * model held by App, and builds document numbers from it. updateParameterConfig adds missing keys,
 * copies route counters and identity when the salesman or create date changed, and resets the
 * upload flags when the transaction date or salesman differs from the stored FParam row. The
 * readDocno methods advance the numeric part of RUTENO or NRUTENO and write the result to both the
 * parameter table and FParam. createSeqNo and createSurveyDocno join the dashless transaction
 * date, the salesman number and the next sequence. getNorute looks for an unused route number, and
 * updateFulldayParam sets one upload flag by name.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterTempDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Model.ParameterModel;

import me.pete.ocarinalibrary.helper.StringHelper;

public class ParameterHelper {

    /**
     * Seeding must come first: the read calls in the later checks expect each key to exist
     * already.
     */
    public static void updateParameterConfig(Context context) {

        // Each seeding block inserts only when its key is absent, so values already stored are
        // never overwritten here.
        if (!new ParameterDAOImpl(context).exists("SLSNO")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("SLSNO");
            parameterModel.setVALUE(App.getfParamModel().getSLSNO());
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("CREATEDATE")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("CREATEDATE");
            parameterModel.setVALUE(App.getfParamModel().getCREATEDATE());
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("RUTENO")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("RUTENO");
            parameterModel.setVALUE(App.getfParamModel().getRUTENO());
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("NRUTENO")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("NRUTENO");
            parameterModel.setVALUE(App.getfParamModel().getNRUTENO());
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("DUMMYNO")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("DUMMYNO");
            parameterModel.setVALUE(App.getfParamModel().getDUMMYNO());
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("TRANSDATE")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("TRANSDATE");
            parameterModel.setVALUE(App.getfParamModel().getTRANSDATE());
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        // The restore and upload flags start as "N" instead of coming from the app model.
        if (!new ParameterDAOImpl(context).exists("RESTORE")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("RESTORE");
            parameterModel.setVALUE("N");
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("UPLOADEDTXT")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("UPLOADEDTXT");
            parameterModel.setVALUE("N");
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("UPLOADEDZIP")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("UPLOADEDZIP");
            parameterModel.setVALUE("N");
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("UPLOADEDGPS")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("UPLOADEDGPS");
            parameterModel.setVALUE("N");
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        if (!new ParameterDAOImpl(context).exists("UPLOADEDESKADB")) {
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("UPLOADEDESKADB");
            parameterModel.setVALUE("N");
            new ParameterDAOImpl(context).insert(parameterModel);
        }

        // On the run that seeds the keys both values equal the model, so this block only fires on
        // a later run after the salesman number or create date changed.
        if ((!new ParameterDAOImpl(context).read("SLSNO").getVALUE().contentEquals(App.getfParamModel().getSLSNO())) ||
                (!new ParameterDAOImpl(context).read("CREATEDATE").getVALUE().contentEquals(App.getfParamModel().getCREATEDATE()))) {

            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("RUTENO");
            parameterModel.setVALUE(App.getfParamModel().getRUTENO());
            new ParameterDAOImpl(context).update(parameterModel);

            ParameterModel parameterModel1 = new ParameterModel();
            parameterModel1.setPARAMETER("NRUTENO");
            parameterModel1.setVALUE(App.getfParamModel().getNRUTENO());
            new ParameterDAOImpl(context).update(parameterModel1);

            ParameterModel parameterModel2 = new ParameterModel();
            parameterModel2.setPARAMETER("DUMMYNO");
            parameterModel2.setVALUE(App.getfParamModel().getDUMMYNO());
            new ParameterDAOImpl(context).update(parameterModel2);

            ParameterModel parameterModel3 = new ParameterModel();
            parameterModel3.setPARAMETER("SLSNO");
            parameterModel3.setVALUE(App.getfParamModel().getSLSNO());
            new ParameterDAOImpl(context).update(parameterModel3);

            ParameterModel parameterModel4 = new ParameterModel();
            parameterModel4.setPARAMETER("CREATEDATE");
            parameterModel4.setVALUE(App.getfParamModel().getCREATEDATE());
            new ParameterDAOImpl(context).update(parameterModel4);

        }

        // This compares the stored FParam row, not App's model, with the table; SLSNO is read
        // after the block above may have just updated it.
        ParameterModel parameterModelTRANSDATE = new ParameterDAOImpl(context).read("TRANSDATE");
        if (!new FParamDAOImpl(context).read().getTRANSDATE().contentEquals(parameterModelTRANSDATE.getVALUE()) || !new FParamDAOImpl(context).read().getSLSNO().contentEquals(new ParameterDAOImpl(context).read("SLSNO").getVALUE())) {

            // A new transaction date or salesman takes TRANSDATE from the model and resets all
            // four upload flags to "N".
            ParameterModel parameterModel = new ParameterModel();
            parameterModel.setPARAMETER("TRANSDATE");
            parameterModel.setVALUE(App.getfParamModel().getTRANSDATE());
            new ParameterDAOImpl(context).update(parameterModel);

            ParameterModel parameterModel1 = new ParameterModel();
            parameterModel1.setPARAMETER("UPLOADEDTXT");
            parameterModel1.setVALUE("N");
            new ParameterDAOImpl(context).update(parameterModel1);

            ParameterModel parameterModel2 = new ParameterModel();
            parameterModel2.setPARAMETER("UPLOADEDZIP");
            parameterModel2.setVALUE("N");
            new ParameterDAOImpl(context).update(parameterModel2);

            ParameterModel parameterModel3 = new ParameterModel();
            parameterModel3.setPARAMETER("UPLOADEDGPS");
            parameterModel3.setVALUE("N");
            new ParameterDAOImpl(context).update(parameterModel3);

            ParameterModel parameterModel4 = new ParameterModel();
            parameterModel4.setPARAMETER("UPLOADEDESKADB");
            parameterModel4.setVALUE("N");
            new ParameterDAOImpl(context).update(parameterModel4);

        }

    }

    /*
     * R = Ruteno, N = Nruteno.
     * */


    public static String readDocno(Context context, String docNo) {

        // With an empty stored SLSNO nothing is read or written and "" is returned.
        if (!new ParameterDAOImpl(context).read("SLSNO").getVALUE().contentEquals("")) {

            String rute = "";

            // "R" selects RUTENO; any other docNo selects NRUTENO.
            if (docNo.contentEquals("R")) {
                rute = new ParameterDAOImpl(context).read("RUTENO").getVALUE();                                // ini value rute
            } else {
                rute = new ParameterDAOImpl(context).read("NRUTENO").getVALUE();
            }

            String noRute = StringHelper.removeAlphabethics(rute);         // ini rutenya
            String id = StringHelper.removeNumerics(rute);                 // ini id nya

            // Counts the leading zeros of noRute and adds one more once any is found: "0045" has
            // two, so leadingZero becomes 3.
            int leadingZero = 0;
            for (int i = 0; i < noRute.length(); i++) {

                if (noRute.substring(i, i + 1).contentEquals("0")) {

                    if (leadingZero == 0)
                        leadingZero += 1;

                    leadingZero += 1;

                } else {
                    break;
                }
            }

            // noRute must parse as an int; otherwise parseInt throws before anything is written.
            int numberOfRoute = Integer.parseInt(noRute);                // ini +1 dari ambil dari keterangan di atas
            numberOfRoute += 1;
            String numberR = "";

            if (leadingZero > 0) {
                // The pad width comes from the zero count, not the original length: "0045" gives
                // "%03d" of 46, that is "046", "0009" gives "0010", and "45" gives "46".
                numberR = String.format("%0" + String.valueOf(leadingZero) + "d", numberOfRoute);
            } else {
                numberR = Integer.toString(numberOfRoute);
            }


            // The new value goes to both the parameter table and FParam, so the next call
            // continues from it.
            if (docNo.contentEquals("R")) {
                ParameterModel parameterMode = new ParameterModel();
                parameterMode.setPARAMETER("RUTENO");
                parameterMode.setVALUE(id + numberR);
                new ParameterDAOImpl(context).update(parameterMode);

                new FParamDAOImpl(context).updateRuteno(id + numberR);

            } else {

                ParameterModel parameterMode = new ParameterModel();
                parameterMode.setPARAMETER("NRUTENO");
                parameterMode.setVALUE(id + numberR);
                new ParameterDAOImpl(context).update(parameterMode);

                new FParamDAOImpl(context).updateNRuteno(id + numberR);

            }

            return id + numberR;
        } else {
            return "";
        }
    }

    /**
     * Same parsing as the other readDocno, but it adds 2 and stores the result only when increment
     * is true; with false it just returns the value, so "0045" gives "047" and nothing changes.
     */
    public static String readDocno(Context context, String docNo, boolean increment) {

        if (!new ParameterDAOImpl(context).read("SLSNO").getVALUE().contentEquals("")) {

            String rute = "";

            if (docNo.contentEquals("R")) {
                rute = new ParameterDAOImpl(context).read("RUTENO").getVALUE();                                // ini value rute
            } else {
                rute = new ParameterDAOImpl(context).read("NRUTENO").getVALUE();
            }

            String noRute = StringHelper.removeAlphabethics(rute);         // ini rutenya
            String id = StringHelper.removeNumerics(rute);                 // ini id nya

            int leadingZero = 0;
            for (int i = 0; i < noRute.length(); i++) {

                if (noRute.substring(i, i + 1).contentEquals("0")) {

                    if (leadingZero == 0)
                        leadingZero += 1;

                    leadingZero += 1;

                } else {
                    break;
                }
            }

            int numberOfRoute = Integer.parseInt(noRute);                // ini +2 dari ambil dari keterangan di atas
            numberOfRoute += 2;
            String numberR = "";

            if (leadingZero > 0) {
                numberR = String.format("%0" + String.valueOf(leadingZero) + "d", numberOfRoute);
            } else {
                numberR = Integer.toString(numberOfRoute);
            }

            if (increment) {
                if (docNo.contentEquals("R")) {
                    ParameterModel parameterMode = new ParameterModel();
                    parameterMode.setPARAMETER("RUTENO");
                    parameterMode.setVALUE(id + numberR);
                    new ParameterDAOImpl(context).update(parameterMode);

                    new FParamDAOImpl(context).updateRuteno(id + numberR);
                } else {

                    ParameterModel parameterMode = new ParameterModel();
                    parameterMode.setPARAMETER("NRUTENO");
                    parameterMode.setVALUE(id + numberR);
                    new ParameterDAOImpl(context).update(parameterMode);

                    new FParamDAOImpl(context).updateNRuteno(id + numberR);
                }
            }

            return id + numberR;
        } else {
            return "";
        }

    }


    /**
     * Builds the next sequence ID from the dashless transaction date, the salesman number and a
     * counter one above the last ID from FMasterTempDAOImpl.
     */
    public static String createSeqNo(Context context) {
        String transDate = App.getfParamModel().getTRANSDATE().replace("-", "");	// get transaction date
        String slsNo = App.getfParamModel().getSLSNO();								// get sales number
        String seqNo = new FMasterTempDAOImpl(context).readLastSeq();
        int seqNoLat = 0;

        int transDateLength = transDate.length();
        int slsNoLength = slsNo.length();
        int generalLength = transDateLength + slsNoLength;

        int seqNumber = 1;															// first seq

        // When the last ID is no longer than the prefix, for example empty, the counter stays 1;
        // otherwise the characters after the prefix length are parsed as the counter.
        if (seqNo.length() > generalLength) {
            seqNo = seqNo.substring(generalLength, seqNo.length());					// substring from first sequence
            seqNoLat = Integer.parseInt(seqNo); 									// parse string to integer
            seqNumber += seqNoLat;
        }


        // Pads to at least three digits: 8 gives "008", 42 gives "042", and 1000 stays "1000".
        if (seqNumber < 10) {
            seqNo = "00";
        } else if(seqNumber < 100) {
            seqNo = "0";
        } else {
            seqNo = "";
        }
        seqNo = seqNo + String.valueOf(seqNumber);

        return transDate + slsNo + seqNo;
    }


    /**
     * Same scheme as createSeqNo, counted from the last survey header ID instead.
     */
    public static String createSurveyDocno(Context context) {
        String transDate = App.getfParamModel().getTRANSDATE().replace("-", "");	// get transaction date
        String slsNo = App.getfParamModel().getSLSNO();								// get sales number
        String seqNo = new RptSfaSurveyHDAOImpl(context).readLastSeq();
        int seqNoLat = 0;

        int transDateLength = transDate.length();
        int slsNoLength = slsNo.length();
        int generalLength = transDateLength + slsNoLength;

        int seqNumber = 1;															// first seq

        if (seqNo.length() > generalLength) {
            seqNo = seqNo.substring(generalLength, seqNo.length());					// substring from first sequence
            seqNoLat = Integer.parseInt(seqNo); 									// parse string to integer
            seqNumber += seqNoLat;
        }


        if (seqNumber < 10) {
            seqNo = "00";
        } else if(seqNumber < 100) {
            seqNo = "0";
        } else {
            seqNo = "";
        }
        seqNo = seqNo + String.valueOf(seqNumber);

        return transDate + slsNo + seqNo;
    }

    /**
     * Returns the first number from norute upward that existNoRute reports unused; with 5 and 6
     * taken it checks 5, 5, 6 and 7, then returns 7. norute must parse as an integer.
     */
    public static String getNorute(Context context, String norute) {
        int count = 0;
        int updateNo = Integer.valueOf(norute);

        while (new FRuteDAOImpl(context).existNoRute(String.valueOf(updateNo))) {
            updateNo = Integer.valueOf(norute);
            updateNo = updateNo + count;
            count++;
        }

        return String.valueOf(updateNo);
    }

    /**
     * Maps a short name to its upload flag key; unknown names change nothing.
     */
    public static void updateFulldayParam(Context context, String param, String value) {

        if (param.contentEquals("uploadTxt")) {
            ParameterModel parameterModel1 = new ParameterModel();
            parameterModel1.setPARAMETER("UPLOADEDTXT");
            parameterModel1.setVALUE(value);
            new ParameterDAOImpl(context).update(parameterModel1);
        } else if (param.contentEquals("uploadZip")) {
            ParameterModel parameterModel2 = new ParameterModel();
            parameterModel2.setPARAMETER("UPLOADEDZIP");
            parameterModel2.setVALUE(value);
            new ParameterDAOImpl(context).update(parameterModel2);
        } else if (param.contentEquals("uploadGps")) {
            ParameterModel parameterModel3 = new ParameterModel();
            parameterModel3.setPARAMETER("UPLOADEDGPS");
            parameterModel3.setVALUE(value);
            new ParameterDAOImpl(context).update(parameterModel3);
        } else if (param.contentEquals("uploadEskaDb")) {
            ParameterModel parameterModel4 = new ParameterModel();
            parameterModel4.setPARAMETER("UPLOADEDESKADB");
            parameterModel4.setVALUE(value);
            new ParameterDAOImpl(context).update(parameterModel4);
        }

    }
}
