/*
 * List adapter that shows product reviews, one ProductAppraisal per row, with its score, a masked
 * reviewer name, the reply date and the text. getView inflates a row layout only when no recycled
 * row is given, keeps its views in an EvaluateViewHolder stored as the view tag, and rebinds that
 * holder for each position. The constructor keeps the caller's list itself, not a copy, so count
 * and items follow that list.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.model.ProductAppraisal;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public EvaluateAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        EvaluateViewHolder evaluateViewHolder;
        String userName;
        String firstChar;
        String lastChar;
        String replyDate;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // four views are looked up once; otherwise the holder kept in the tag is reused.
        if (convertView == null) {
            View inflate = this.inflater.inflate(R.layout.item_pro_evaluate_listview, null);
            evaluateViewHolder = new EvaluateViewHolder(this);
            evaluateViewHolder.ratingBar = (RatingBar) inflate.findViewById(R.id.item_prodetail_ratingbar);
            evaluateViewHolder.nameView = (TextView) inflate.findViewById(R.id.item_prodetail_name_tv);
            evaluateViewHolder.timeView = (TextView) inflate.findViewById(R.id.item_prodetail_time_tv);
            evaluateViewHolder.contentView = (TextView) inflate.findViewById(R.id.item_prodetail_content_tv);
            inflate.setTag(evaluateViewHolder);
            convertView = inflate;
        } else {
            evaluateViewHolder = (EvaluateViewHolder) convertView.getTag();
        }
        ProductAppraisal productAppraisal = (ProductAppraisal) this.items.get(i);
        evaluateViewHolder.ratingBar.setRating(productAppraisal.getScore());
        String mask = "******";
        userName = productAppraisal.getUserName();
        // Mask the user name, keeping only its first and last character
        if (userName.length() >= 2) {
            // For example, "Alice" gives "A" and "e" and is shown as "A******e".
            firstChar = userName.substring(0, 1);
            lastChar = userName.substring(userName.length() - 1, userName.length());
            evaluateViewHolder.nameView.setText(firstChar + mask + lastChar);
        } else {
            // Names shorter than two characters show only the six-asterisk mask.
            evaluateViewHolder.nameView.setText(mask);
        }
        // This logs the length and the unmasked name.
        CommonUtils.log(userName.length() + "userName:>>>>" + userName);
        // Only the first ten characters of the reply time are kept, so that string must be at
        // least ten long or substring throws.
        replyDate = productAppraisal.getReplyTimeCh().substring(0, 10);
        evaluateViewHolder.timeView.setText(replyDate);
        evaluateViewHolder.contentView.setText(productAppraisal.getContent());
        return convertView;
    }
}
