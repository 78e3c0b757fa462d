/*
 * Binds a challenge-list row for each Fighting item whose isWar flag is false. It fills the
 * avatar, nickname, level, age, invitation summary, price and gender styling, then rebuilds a
 * strip of label chips. Row and avatar taps are not handled here; they go to the IFightingListView
 * given at construction, with the whole item or only its customerId. The adapter calls
 * isForViewType to pick this delegate and then convert on each bind of a possibly recycled view,
 * so every view state set here is reapplied for each item. getConsultDescribe supplies the summary
 * line, and getDescribe builds a similar win-rate line.
 */
package ixrovik.qiutiaozhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.Random;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IFightingListView;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.StringUtils;

public class ChallengeDelegates implements ItemViewDelegate<FightingList.Fighting> {

    private IFightingListView iFightingListView;
    private Context context;
    private final Random random;

    public ChallengeDelegates( Context context,IFightingListView iFightingListView) {
        this.context = context;
        this.iFightingListView = iFightingListView;
        random = new Random();

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.challenge_list_item;
    }

    @Override
    public boolean isForViewType(FightingList.Fighting item, int position) {
        // Only items with isWar false are claimed, so rows with isWar true are not drawn by this
        // delegate.
        return !item.isWar;
    }

    @Override
    public void convert(ViewHolder holder, FightingList.Fighting fighting, int position) {
        final ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
        LinearLayout llLabel = (LinearLayout) holder.getView(R.id.ll_label);
        GlideUtils.getInstance().initCircleImage(context,fighting.customerHeadimg,ivHeader);
        // Level gets an LV prefix and the price gets a per-match yuan suffix, so customerWorth
        // "50" shows as "50元/场"; age is shown exactly as given.
        holder.setText(R.id.tv_nick, fighting.customerName)
                .setText(R.id.tv_level, "LV" + fighting.customerLevel)
                .setText(R.id.tv_age, fighting.customerAge)
                .setText(R.id.tv_describe,getConsultDescribe(fighting))
                .setText(R.id.tv_money,fighting.customerWorth +"元/场");
        // Row taps pass the whole item, while avatar taps pass only customerId, leaving the view
        // layer to decide what each opens.
        holder.setOnClickListener(R.id.rl_fighting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iFightingListView.clickFighting(fighting);
            }
        }).setOnClickListener(R.id.iv_header, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iFightingListView.clickHeader(fighting.customerId);
            }

        });
        // Only the exact string "1" picks the male background and icon; any other value, such as
        // "0" or an empty string, gets the female pair.
        if (fighting.customerSex.equals("1")) {
            holder.setBackgroundRes(R.id.rl_gender, R.mipmap.rl_man_bg)
                    .setImageResource(R.id.iv_gender, R.mipmap.iv_man);
        } else {
            holder.setBackgroundRes(R.id.rl_gender, R.mipmap.rl_woman_bg)
                    .setImageResource(R.id.iv_gender, R.mipmap.iv_woman);
        }
        // A recycled row still holds the previous item's chips, so the container is emptied before
        // rebuilding; without this, chips would pile up across binds.
        llLabel.removeAllViews();
        // Chips are added in a fixed order: each label, then typeName as a single chip if it is
        // non-empty, then each honor. A null or empty list adds nothing.
        if (fighting.labelList!=null&&fighting.labelList.size() != 0) {
            for (User.Label label : fighting.labelList) {
                View labelItem = View.inflate(context, R.layout.label_item, null);
                TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
                tvLabel.setText(label.labelName);
                ViewGroup.LayoutParams layoutParams = tvLabel.getLayoutParams();
                MyLog.i(""+layoutParams.width);
                llLabel.addView(labelItem);
            }
        }
        if (!StringUtils.isEmpty(fighting.typeName)) {
            View labelItem = View.inflate(context, R.layout.label_item, null);
            TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
            tvLabel.setText(fighting.typeName);
            llLabel.addView(labelItem);
        }
        if (fighting.honorList != null && fighting.honorList.size() != 0) {
            for (User.honor honor : fighting.honorList) {
                View labelItem = View.inflate(context, R.layout.label_item, null);
                TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
                tvLabel.setText(honor.honorName);
                llLabel.addView(labelItem);
            }
        }
    }

    /**
     * Builds a line with total matches, wins and win rate. The rate is wins divided by total as
     * doubles, formatted with at least two decimals; for example, total "8" and wins "3" give
     * 0.375, shown as 37.50% in an English locale. Both counts must be numeric strings. A total of
     * 0 or less skips the division and prints a literal 0%.
     */
    public String getDescribe(FightingList.Fighting fighting) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("总场数： ");
        stringBuffer.append(fighting.customerTotalNum);
        stringBuffer.append("  ");
        stringBuffer.append("胜数： ");
        stringBuffer.append(fighting.customerTotalVictoryNum);
        stringBuffer.append("  胜率：  ");
        if (Integer.parseInt(fighting.customerTotalNum) > 0) {
            double percent = Double.parseDouble(fighting.customerTotalVictoryNum) / Double.parseDouble(fighting.customerTotalNum);
            NumberFormat nt = NumberFormat.getPercentInstance();
            nt.setMinimumFractionDigits(2);
            // the percent format already appends the percent sign
            stringBuffer.append(nt.format(percent));
        } else {
            stringBuffer.append("0%");
        }
        return stringBuffer.toString();
    }

    /**
     * Unlike getDescribe, this does no arithmetic: agreeRate is printed as given with a percent
     * sign appended, so it must arrive without one. For example, 10 invitations, 7 accepted and
     * rate "70" end with "赴约率：  70%".
     */
    public String getConsultDescribe(FightingList.Fighting fighting){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("总邀约： ");
        stringBuffer.append(fighting.totalConsultNum);
        stringBuffer.append("  ");
        stringBuffer.append("赴约： ");
        stringBuffer.append(fighting.totalAgreeNum);
        stringBuffer.append("  赴约率：  ");
        stringBuffer.append(fighting.agreeRate);
        stringBuffer.append("%");
        return stringBuffer.toString();
    }

}
