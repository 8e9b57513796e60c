/*
 * How a pay backend reports a payment's outcome, each call carrying the pay index it was for.
 */
package com.sg.brironor.pay;

/** The result of one payment, with the index that started it. */
public interface PayCallback {
	void paySuccess(int index);

	void payFail(int index, String message);

	void payCancel(int index);
}
