/*
 * Splits a text into alternating plain and URL segments and makes each URL segment in a TextView
 * open an external viewer when tapped. findUrlFromString takes URL ranges from UrlUtil and records
 * each segment as a NoticeContentItem in listData. setUrlToTextView then clickifies the URL
 * segments through ClickSpan, whose listener calls openUrlBrowser. The TextView must already show
 * the content, because spans are placed by searching its current text.
 */
package bz.techlog.nichino.farmer.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import bz.techlog.nichino.farmer.models.NoticeContentItem;
import bz.techlog.nichino.farmer.models.UrlItem;

import java.util.ArrayList;
import java.util.List;

public class LinkContentUtil {

    private Activity activity;
    List<NoticeContentItem> listData = new ArrayList<>();

    public LinkContentUtil(Activity activity) {
        this.activity = activity;
    }

    public void findUrlFromString(String content, TextView tv) {
        List<UrlItem> list = UrlUtil.getListUrlFromString(content);
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                String value = content.substring(0, list.get(i).getStartAt());
                if (!value.isEmpty()) {
                    UrlItem textRange = new UrlItem(0, list.get(i).getStartAt());
                    NoticeContentItem contentItem = new NoticeContentItem(value, textRange, false);
                    listData.add(contentItem);
                }

                String u = content.substring(list.get(i).getStartAt(), list.get(i).getEndAt());
                NoticeContentItem contentItem1 = new NoticeContentItem(u, list.get(i), true);
                listData.add(contentItem1);

                // index marks the end of the last URL, so the next iteration can take the text
                // between the two URLs.
                index = list.get(i).getEndAt();

            } else if (i > 0) {
                String middleText = content.substring(index, list.get(i).getStartAt());
                if (!middleText.isEmpty()) {
                    UrlItem textRange2 = new UrlItem(index, list.get(i).getStartAt());
                    NoticeContentItem contentItem2 = new NoticeContentItem(middleText, textRange2, false);
                    listData.add(contentItem2);
                }

                String urlText = content.substring(list.get(i).getStartAt(), list.get(i).getEndAt());
                NoticeContentItem contentItem3 = new NoticeContentItem(urlText, list.get(i), true);
                listData.add(contentItem3);

                index = list.get(i).getEndAt();
            }

            // The tail after the final URL is added only on the last iteration, and only when some
            // text remains.
            if (i == list.size() - 1) {
                if (index < content.length()) {
                    String value2 = content.substring(index);
                    UrlItem textRange3 = new UrlItem(index, content.length());
                    NoticeContentItem contentItem4 = new NoticeContentItem(value2, textRange3, false);
                    listData.add(contentItem4);
                }
            }
        }

        setUrlToTextView(tv);
    }

    private void setUrlToTextView(TextView tv) {
        for (NoticeContentItem datum : listData) {
            if (datum.isUrl()) {
                // ClickSpan spans only the first occurrence of the URL text, so a URL repeated in
                // the content is clickable only where it first appears.
                ClickSpan.clickify(tv, datum.getValue(), true, new ClickSpan.OnClickListener() {
                    @Override
                    public void onClick() {
                        openUrlBrowser(datum.getValue());
                    }
                });
            }
        }

    }

    private void openUrlBrowser(String value) {
        Intent intent = null;
        // If no installed app handles the URI, the exception is logged and the tap has no visible
        // effect.
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }
}
