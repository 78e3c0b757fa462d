/*
 * Binds challenge rows, the FightingList.Fighting items whose isWar is true. It shows avatar,
 * certification badge, match-type icon with an optional stake amount, poster stats and times.
 */
package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

/**
 * 挑战Delegates  列表中的条目模板实现
 */

public class WarDelegates implements ItemViewDelegate<FightingList.Fighting> {
    private Context context;

    public WarDelegates(Context context) {
        this.context = context;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.fight_list_item;
    }

    @Override
    public boolean isForViewType(FightingList.Fighting item, int position) {
     return item.isWar;
    }

    @Override
    public void convert(ViewHolder holder, FightingList.Fighting fighting, int position) {

        // customerType must be non-null; only "1" shows the certification badge.
        if (fighting.customerType.equals("1")){
            holder.setVisible(R.id.rl_attestation,true);
        }else {
            holder.setVisible(R.id.rl_attestation,false);
        }

        ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
        GlideUtils.getInstance().initCircleImage(context, fighting.customerHeadimg, ivHeader);

        // Type "0" shows the stake amount and type "1" hides it; any other value leaves the
        // recycled row's icon and amount unchanged.
        if (fighting.matchType.equals("0")) {
            holder.setImageResource(R.id.iv_match_type, R.mipmap.iv_match_list_one)
                    .setVisible(R.id.tv_money, true)
                    .setText(R.id.tv_money, fighting.matchMoney);
        }
        else if (fighting.matchType.equals("1")) {
            holder.setImageResource(R.id.iv_match_type, R.mipmap.iv_match_list_two)
                    .setVisible(R.id.tv_money, false);
        }

        // Empty arena or time fields fall back to placeholder text; createTime has its last two
        // characters cut before friendlyTime formats it.
        holder.setText(R.id.tv_title, fighting.matchMsg)
                .setText(R.id.tv_nick, fighting.customerName)
                .setText(R.id.tv_level, "LV" + fighting.customerLevel)
                .setText(R.id.tv_describe, getDescribe(fighting))
                .setText(R.id.tv_address, StringUtils.isEmpty(fighting.matchArena) ? "其他球场" : fighting.matchArena)
                .setText(R.id.tv_convention_time, StringUtils.isEmpty(fighting.matchTime) ? "约定时间" : fighting.matchTime)
                .setText(R.id.tv_time, StringUtils.isEmpty(fighting.createTime) ? "约定时间" : DateUtils.friendlyTime(fighting.createTime.substring(0, fighting.createTime.length() - 2)));
    }

    /**
     * Builds total matches, wins and win rate; 7 wins out of 10 gives a ratio of 0.7, formatted as
     * 70.00% by a percent format with at least two decimals.
     */
    public String getDescribe(FightingList.Fighting bean) {
        StringBuffer describe = new StringBuffer();
        describe.append("总场数： ");
        describe.append(bean.customerTotalNum);
        describe.append("  ");
        describe.append("胜数： ");
        describe.append(bean.customerTotalVictoryNum);
        describe.append("  胜率：  ");
        // The rate is computed only for a non-empty total above zero; otherwise it prints 0%, and
        // a non-numeric total or win count throws NumberFormatException.
        if (StringUtils.isEmpty(bean.customerTotalNum) ? false : Integer.parseInt(bean.customerTotalNum) > 0) {
            double v1 = Double.parseDouble(bean.customerTotalVictoryNum) / Double.parseDouble(bean.customerTotalNum);
            // 百分比格式已自带%
            NumberFormat nt = NumberFormat.getPercentInstance();
            nt.setMinimumFractionDigits(2);
            describe.append(nt.format(v1));
        } else {
            describe.append("0%");
        }
        return describe.toString();
    }
}
