/*
 * Holds shared constants: a CRLF line separator and the Shift_JIS charset.
 */
package com.rensatia.core.system;

import java.nio.charset.Charset;

public final class EBLConst {

	public static final String LINE_FEED = "\r\n";
	public static final Charset SHIFT_JIS_CHARSET = Charset.forName("SJIS");

}
