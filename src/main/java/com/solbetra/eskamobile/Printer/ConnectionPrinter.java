/*
 * Builds and sends ESC/POS receipts to a Bluetooth thermal printer for the app's transaction
 * screens, and marks printed documents in the local database. A caller sets the target device with
 * setSelectedDevice, then calls startConnect, which stores the activity, context and transaction
 * type in static fields, prepares the optional logo file and runs Bluetooth permission checks.
 * Once the permissions are held, getAsyncEscPosPrinter puts the receipt text together by
 * transaction type and configured printer type, and an async task sends it. updateFlagCetak and
 * the getters read the same static state, so they reflect the most recent startConnect call.
 */
package com.solbetra.eskamobile.Printer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Printer.Canvas.CanvasSize3inch;
import com.solbetra.eskamobile.Printer.Canvas.CanvasSize56mm;
import com.solbetra.eskamobile.Printer.Canvas.CanvasSize56mmCimory;
import com.solbetra.eskamobile.Printer.Canvas.CanvasSize80mm;
import com.solbetra.eskamobile.Printer.Cashier.CashierPaymentSize80mm;
import com.solbetra.eskamobile.Printer.Consignment.ConsignmentSize80mm;
import com.solbetra.eskamobile.Printer.DailySales.DailySalesSize80mm;
import com.solbetra.eskamobile.Printer.Gift.GiftSize80mm;
import com.solbetra.eskamobile.Printer.Invoice.InvoiceClosingSize80mm;
import com.solbetra.eskamobile.Printer.Loading.PrintStockLoadingSize80mm;
import com.solbetra.eskamobile.Printer.Sample.SampleSize80mm;
import com.solbetra.eskamobile.Printer.TakingOrder.OrderSize3inch;
import com.solbetra.eskamobile.Printer.TakingOrder.OrderSize56mm;
import com.solbetra.eskamobile.Printer.TakingOrder.OrderSize56mmCimory;
import com.solbetra.eskamobile.Printer.TakingOrder.OrderSize80mm;
import com.solbetra.eskamobile.Printer.Unloading.PrintStockUnloadingSize80mm;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.DeviceConnection;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.textparser.PrinterTextParserImg;
import com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async.AsyncBluetoothEscPosPrint;
import com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async.AsyncEscPosPrint;
import com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async.AsyncEscPosPrinter;

import java.text.SimpleDateFormat;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ConnectionPrinter {

    /**
     * Static, so the static helpers and the receipt builders (which take it from getContextPrint)
     * see the context from the latest startConnect call; it also backs the permission checks and
     * every MobileConfigDAOImpl lookup.
     */
    private static Context contextPrint;
    /**
     * Activity that permission requests are raised on; it receives the request-code constants
     * below in its permission result callback.
     */
    private static Activity activityPrint;
    /**
     * Connection passed to the printer; it is only set through setSelectedDevice, so that call has
     * to come before startConnect.
     */
    private static BluetoothConnection selectedDevice;
    private static TransactionTypeEnum transactionTypeEnum;
    /**
     * Logo file name relative to the media folder; an empty string means the receipt gets no
     * image.
     */
    private static String fileNameLogo;

    public interface OnBluetoothPermissionsGranted {
        void onPermissionsGranted();
    }
    /**
     * Holds the callback from the latest checkBluetoothPermissions call, so it is still reachable
     * after a permission prompt returns without printing.
     */
    public OnBluetoothPermissionsGranted onBluetoothPermissionsGranted;
    /**
     * Request codes passed to ActivityCompat.requestPermissions, one per permission, so a result
     * handler can tell which single permission was asked for.
     */
    public static final int PERMISSION_BLUETOOTH = 1;
    public static final int PERMISSION_BLUETOOTH_ADMIN = 2;
    public static final int PERMISSION_BLUETOOTH_CONNECT = 3;
    public static final int PERMISSION_BLUETOOTH_SCAN = 4;
    /**
     * The print job is started only if checkBluetoothPermissions finds every needed permission
     * already granted; if it shows a prompt instead, this call returns without printing. Errors
     * are only logged here.
     */
    public void startConnect(Activity activity, Context context, TransactionTypeEnum pTransactionTypeEnum) {
        try {
            // Reset before the config read so a logo from an earlier job isn't reused when the
            // icon setting is now empty.
            fileNameLogo = "";
            setActivityPrint(activity);
            setContextPrint(context);
            setTransactionTypeEnum(pTransactionTypeEnum);

            // The icon setting is read a second time on the next line rather than being kept in a
            // local.
            if (!new MobileConfigDAOImpl(context).getIconPrint().contentEquals("")) {
                fileNameLogo = new MobileConfigDAOImpl(context).getIconPrint();

                // Only fetches the logo when the file is not already in the media folder; later,
                // getAsyncEscPosPrinter decodes it from that folder.
                if (!FileHelper.exists(App.getMediaFolder(), fileNameLogo)) {
                    ImageHelper.onDownloadLogo(context, fileNameLogo);
                }
            }
            // When permissions are granted, the lambda runs at once on this thread, so
            // getAsyncEscPosPrinter builds the receipt text inside this try and any exception it
            // throws becomes the error toast.
            checkBluetoothPermissions(() -> new AsyncBluetoothEscPosPrint(
                    getContextPrint(), new AsyncEscPosPrint.OnPrintFinished() {
                @Override
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, final int codeException) {
                    Log.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                }

                @Override
                public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                    Log.i("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                }

            }).execute(getAsyncEscPosPrinter(selectedDevice))
            );
        } catch (Exception e) {
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as the overload above, but onFinishListener is called after both a successful and
     * a failed print, so callers can continue either way. It is not called when a permission
     * prompt is shown instead.
     */
    public void startConnect(Activity activity, Context context, TransactionTypeEnum pTransactionTypeEnum, OnFinishListener onFinishListener) {
        try {
            setActivityPrint(activity);
            setContextPrint(context);
            setTransactionTypeEnum(pTransactionTypeEnum);
            // Cleared after the static state is set, unlike the first overload; the order makes no
            // difference because nothing between reads it.
            fileNameLogo = "";

            if (!new MobileConfigDAOImpl(context).getIconPrint().contentEquals("")) {
                fileNameLogo = new MobileConfigDAOImpl(context).getIconPrint();

                if (!FileHelper.exists(App.getMediaFolder(), fileNameLogo)) {
                    ImageHelper.onDownloadLogo(context, fileNameLogo);
                }
            }
            checkBluetoothPermissions(() -> new AsyncBluetoothEscPosPrint(
                    getContextPrint(), new AsyncEscPosPrint.OnPrintFinished() {
                @Override
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, final int codeException) {
                    Log.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");

                    onFinishListener.onFinish();
                }

                @Override
                public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                    Log.i("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");

                    onFinishListener.onFinish();
                }

            }).execute(getAsyncEscPosPrinter(selectedDevice))
            );
        } catch (Exception e) {
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for at most one missing permission per call, checked in a fixed order. Below Android 12
     * (API S) that is BLUETOOTH and then BLUETOOTH_ADMIN; from API S on it is BLUETOOTH_CONNECT
     * and then BLUETOOTH_SCAN. The callback runs synchronously only when both permissions for the
     * running version are held. For example, on API 31 with CONNECT granted but SCAN missing, only
     * SCAN is requested and nothing prints in this call.
     */
    public void checkBluetoothPermissions(OnBluetoothPermissionsGranted pOnBluetoothPermissionsGranted) {
        // Stored first, so the callback stays in the field even when a request is made below.
        onBluetoothPermissionsGranted = pOnBluetoothPermissionsGranted;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(getContextPrint(), Manifest.permission.BLUETOOTH)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivityPrint(),
                    new String[]{Manifest.permission.BLUETOOTH},
                    PERMISSION_BLUETOOTH);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(getContextPrint(), Manifest.permission.BLUETOOTH_ADMIN)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivityPrint(),
                    new String[]{Manifest.permission.BLUETOOTH_ADMIN},
                    PERMISSION_BLUETOOTH_ADMIN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(getContextPrint(), Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivityPrint(),
                    new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                    PERMISSION_BLUETOOTH_CONNECT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(getContextPrint(), Manifest.permission.BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivityPrint(),
                    new String[]{Manifest.permission.BLUETOOTH_SCAN},
                    PERMISSION_BLUETOOTH_SCAN);
        } else {
            // Reached only when neither branch for the running API level found a missing
            // permission.
            onBluetoothPermissionsGranted.onPermissionsGranted();
        }
    }

    /**
     * Returns a printer whose text is the optional logo followed by the body for the current
     * transaction type. The body is chosen by the configured printer type, which is reread from
     * MobileConfigDAOImpl in each branch. If the type and printer code don't match any branch, the
     * text holds only the logo, or is empty when there is no logo.
     */
    @SuppressLint({"SimpleDateFormat", "Debug"})
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        // printable paper width in millimetres; printer type 3 uses the wider paper
        float nMaxLength = 48f;

        // Printer type "3" takes the wider 71 mm width; every other type keeps 48 mm.
        if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
            nMaxLength = 71.0f;
        }

        SimpleDateFormat format = new SimpleDateFormat("'on' yyyy-MM-dd 'at' HH:mm:ss");
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, nMaxLength, 32);

        String textToPrint = "";

        if (!fileNameLogo.contentEquals("")) {
            // The bitmap is turned into an <img> tag with hex data, so the text parser prints it
            // as an image. The path is the media folder joined directly to the file name. Two
            // newlines separate the logo from the body.
            textToPrint = "<img>" + PrinterTextParserImg.bitmapToHexadecimalString(printer, BitmapFactory.decodeFile(App.getMediaFolder() + getFileNameLogo())) + "</img>\n\n";
        }

        // CANVAS and TAKINGORDER handle printer types 1, 2, 3 and 6. The other transaction types
        // below print only on type "3".
        if (getTransactionTypeEnum() == TransactionTypeEnum.CANVAS) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("1")) {
                textToPrint = textToPrint + CanvasSize3inch.printCanvas(getContextPrint());
            } else if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("2")) {
                textToPrint = textToPrint + CanvasSize56mm.printCanvas(getContextPrint());
            } else if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                // On 80 mm canvas receipts a right-shifted label goes above the logo. FLAG_CETAK
                // "0" gives ASLI; any other value, such as "2", gives "COPY 2". The label comes
                // before textToPrint, so it is printed first.
                if (App.getfJualHModel().getFLAG_CETAK().contentEquals("0")) {
                    textToPrint = "                                            ASLI" + "\n" + textToPrint + CanvasSize80mm.printCanvas(getContextPrint());
                } else {
                    textToPrint = "                                         COPY " + App.getfJualHModel().getFLAG_CETAK() + "\n" + textToPrint + CanvasSize80mm.printCanvas(getContextPrint());
                }
            } else if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("6")) {
                textToPrint = textToPrint + CanvasSize56mmCimory.printCanvas(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.TAKINGORDER) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("1")) {
                textToPrint = textToPrint + OrderSize3inch.printTakingOrder(getContextPrint());
            } else if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("2")) {
                textToPrint = textToPrint + OrderSize56mm.printTakingOrder(getContextPrint());
            } else if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                textToPrint = textToPrint + OrderSize80mm.printTakingOrder(getContextPrint());
            } else if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("6")) {
                textToPrint = textToPrint + OrderSize56mmCimory.printTakingOrder(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.CASHIERPAYMENT) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                textToPrint = textToPrint + CashierPaymentSize80mm.printCashier(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.PRINTINVOICE) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                textToPrint = textToPrint + InvoiceClosingSize80mm.printInvoiceClosing(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.DAILYSALES) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                textToPrint = textToPrint + DailySalesSize80mm.printDailySales(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.LOADING) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                textToPrint = textToPrint + PrintStockLoadingSize80mm.printLoading(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.UNLOADING) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                textToPrint = textToPrint + PrintStockUnloadingSize80mm.printUnloading(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.GIFT) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                textToPrint = textToPrint + GiftSize80mm.printGift(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.SAMPLE) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                textToPrint = textToPrint + SampleSize80mm.printSample(getContextPrint());
            }
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.CONSIGNMENT) {
            if (new MobileConfigDAOImpl(getContextPrint()).getPrinterType().contentEquals("3")) {
                // Consignment type "SISA" selects printConsignmentJual; any other value selects
                // printConsignment.
                if (App.getConsignmentType().contentEquals("SISA")) {
                    textToPrint = textToPrint + ConsignmentSize80mm.printConsignmentJual(getContextPrint());
                } else {
                    textToPrint = textToPrint + ConsignmentSize80mm.printConsignment(getContextPrint());
                }
            }
        }

        // The text is added to the printer object and the same printer is returned, ready for the
        // async task's execute call.
        return printer.addTextToPrint(textToPrint);
    }

    /**
     * Updates print and approval flags for the current transaction type and returns whether a
     * print-count update was reported. Only CANVAS and TAKINGORDER can return true; GIFT, SAMPLE
     * and other types always return false. It depends on the context and transaction type that
     * startConnect stored.
     */
    public static boolean updateFlagCetak() {
        boolean isUpdate = false;

        if (getTransactionTypeEnum() == TransactionTypeEnum.CANVAS) {
            // The print update result is what the method returns for canvas sales, whatever
            // happens with the approval update below.
            isUpdate = new FJualHDAOImpl(getContextPrint()).updateCetak(App.getfJualHModel().getORDERNO());

            // Approval statuses "A" and "S" are moved to "Y" once the document is printed; other
            // statuses stay as they are.
            if (App.getfJualHModel().getSTATUS_APPR().contentEquals("A") || App.getfJualHModel().getSTATUS_APPR().contentEquals("S")) {
                new FJualHDAOImpl(getContextPrint()).updateStatusApproval(App.getfJualHModel().getORDERNO(), "Y");
            }

            // Reloads the header from the database so App's cached model shows the new print flag.
            // That flag drives the ASLI/COPY label on the next print.
            App.setfJualHModel(new FJualHDAOImpl(getContextPrint()).read(App.getfJualHModel().getORDERNO()));
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.TAKINGORDER) {
            // An order already flagged "Y" is not updated again, and the method returns false for
            // it.
            if (App.getfOrderHModel().getFLAG_CETAK().contentEquals("Y") && !App.getfOrderHModel().getFLAG_CETAK().contentEquals("")) {
                isUpdate = false;
            } else {
                isUpdate = new FOrderHDAOImpl(getContextPrint()).updateCetak(App.getfOrderHModel().getORDERNO());
            }

            // Reloaded on both paths so the cached order always matches the stored row.
            App.setfOrderHModel(new FOrderHDAOImpl(getContextPrint()).read(App.getfOrderHModel().getORDERNO()));
        } else if (getTransactionTypeEnum() == TransactionTypeEnum.GIFT) {

            // Gift and sample documents only get their flag moved from "A" or "S" to "Y"; their
            // cached models are not reloaded here.
            if (App.getfGiftProductHModel().getFLAG().contentEquals("A") || App.getfGiftProductHModel().getFLAG().contentEquals("S")) {
                new FGiftProductHDAOImpl(getContextPrint()).updateFlag(App.getfGiftProductHModel().getDOCNO(),"Y");
            }


        } else if (getTransactionTypeEnum() == TransactionTypeEnum.SAMPLE) {

            if (App.getfSampleProductHModel().getFLAG().contentEquals("A") || App.getfSampleProductHModel().getFLAG().contentEquals("S")) {
                new FSampleProductHDAOImpl(getContextPrint()).updateFlag(App.getfSampleProductHModel().getDOCNO(),"Y");
            }


        }

        return isUpdate;
    }

    /**
     * Pads pText with spaces up to pAvailableLength, on the left when pRightAlign is true, so
     * columns line up on the receipt. For example, ("12", 5, true) gives "   12" and ("12", 5,
     * false) gives "12   ". Text already at or over the length leaves nCount at zero or below, so
     * the loop doesn't run and the text comes back unchanged, not cut short. A null pText throws
     * when length() is called.
     */
    public static String whiteSpacePrint(String pText, int pAvailableLength, boolean pRightAlign) {
        String space = "";
        int nCount = pAvailableLength - pText.length();
        for ( int i = 1; i <= nCount;i++) {
            space += " ";
        }

        if (pRightAlign) {
            return space + pText;
        }

        return pText + space;
    }

    public static Context getContextPrint() {
        return contextPrint;
    }

    public static Activity getActivityPrint() {
        return activityPrint;
    }

    public static BluetoothConnection getSelectedDevice() {
        return selectedDevice;
    }

    public static TransactionTypeEnum getTransactionTypeEnum() {
        return transactionTypeEnum;
    }

    public static void setActivityPrint(Activity pActivityPrint) {
        activityPrint = pActivityPrint;
    }

    public static void setContextPrint(Context pContextPrint) {
        contextPrint = pContextPrint;
    }

    public static void setSelectedDevice(BluetoothConnection pBluetoothConnection) {
        selectedDevice = pBluetoothConnection;
    }

    public static void setTransactionTypeEnum(TransactionTypeEnum pTransactionTypeEnum) {
        transactionTypeEnum = pTransactionTypeEnum;
    }

    /**
     * Holds the value set by the latest startConnect call or by setFileNameLogo;
     * getAsyncEscPosPrinter reads it to build the logo path.
     */
    public static String getFileNameLogo() {
        return fileNameLogo;
    }

    public static void setFileNameLogo(String pFileNameLogo) {
        fileNameLogo = pFileNameLogo;
    }
}
