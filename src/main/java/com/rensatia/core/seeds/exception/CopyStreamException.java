/*
 * An IOException raised while copying a stream. It records how many bytes were moved before the
 * IOException that caused it, which getIOException returns.
 */
package com.rensatia.core.seeds.exception;

import java.io.IOException;

public class CopyStreamException extends IOException {

	private static final long serialVersionUID = -2602899129433221532L;

	private final long totalBytesTransferred;

	public CopyStreamException(String message, long totalBytesTransferred, IOException iOException) {
		super(message);
		initCause(iOException);
		this.totalBytesTransferred = totalBytesTransferred;
	}

	public IOException getIOException() {
		return (IOException) getCause();
	}

	public long getTotalBytesTransferred() {
		return totalBytesTransferred;
	}
}
