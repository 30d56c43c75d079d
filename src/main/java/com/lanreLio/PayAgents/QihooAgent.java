/*
 * Payment agent that sets itself up once, then forwards purchases to QihooApi. The first init call
 * runs initFeeInfo, starts QihooApi with the screen orientation from VigameLoader, registers login
 * and init listeners on PayManager, and calls onInitFinish. Later init calls skip all of this and
 * return true. pay looks up a fee item by price and pay index, copies its product id and order
 * into params, and hands the charge to QihooApi. A QihooPayCallback holding params receives the
 * result.
 */
package com.lanreLio.PayAgents;

import android.app.Activity;

import com.lanreLio.BasePayAgent;
import com.lanreLio.FeeInfo;
import com.lanreLio.PayManager;
import com.lanreLio.PayParams;
import com.ralbeFen.Qihoo.QihooApi;
import com.selnoVio.VigameLoader;

public class QihooAgent extends BasePayAgent{
	@Override
    public final int getPayType() {
        return 103;
    }
    
    @Override
    public final int getPayAttribute() {
        return 3;
    }

    @Override
    public final boolean init(Activity activity) {
        if (!isInit()) {
            initFeeInfo(activity);
            QihooApi.getInstance().init(activity, VigameLoader.isLandscape());
            PayManager.getInstance().setLoginListener(new QihooLoginListener(this));
            PayManager.getInstance().setLoginType(2);
            PayManager.getInstance().setInitListener(new QihooInitListener(this, activity));
            onInitFinish();
        }
        return true;
    }

    @Override
    public final void pay(Activity activity, PayParams params) {
        if (!isInit()) {
            // Before init finishes, the request is finished at once with result -2 and nothing
            // reaches QihooApi.
            params.setPayResult(-2);
            onPayFinish(params);
        } else {
            String cpOrder, productId;
            int amount = params.getPayPrice();
            int payIndex = params.getPayIndex();
            FeeInfo.FeeItem item = feeInfo.getFeeItem(amount, payIndex);
            // When no fee item matches, the method returns without calling QihooApi or
            // onPayFinish.
            if (item != null) {
                productId = item.getProductId();
                cpOrder = item.getCpOrder();
                params.setProductId(productId);
                params.setCpOrder(cpOrder);
                // The price is passed as its decimal text, so a price of 600 is sent as "600".
                QihooApi.getInstance().pay(String.valueOf(amount), cpOrder, payIndex, new QihooPayCallback(this, params));
            }
        }
    }

    @Override
    public final String getFeeInfoFileName() {
        return "feedata_360.xml";
    }
}
