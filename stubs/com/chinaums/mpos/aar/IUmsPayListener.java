/*
 * Stand-in for the card-payment SDK's result listener.
 */
package com.chinaums.mpos.aar;

import android.os.Bundle;

public interface IUmsPayListener {

	void onReturnResult(Bundle bundle);
}
