package com.obtaren.yinji.widget;

import android.content.Context;

/**
 * The points rules, shown from the points detail screen.
 */
public class IntegralRuleDialog extends TsDialog {

    public IntegralRuleDialog(Context context) {
        super(context, "积分规则", "1. 入住并完成订单后可获得相应积分，以订单页面显示为准；\n"
                + "2. 预订时积分可按页面提示抵扣部分房费；\n"
                + "3. 积分有有效期，即将过期的积分会在积分明细中提示，过期后自动清零。");
    }

    public IntegralRuleDialog builder() {
        return this;
    }
}
