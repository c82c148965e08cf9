package com.melvozo.student.common.config.url;

import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.logic.model.UrlFactoryInfo;

/**
 * The list address and row style of the legacy news lists by their url_type. Show type 11 is the
 * picture row filtered by province, 12 the school's own list (by school_id), 14 a plain list
 * without search.
 */
public class UrlFactory {

    public UrlFactoryInfo create(int urlType) {
        UrlFactoryInfo info = new UrlFactoryInfo();
        switch (urlType) {
            case 0: // 学伴: exam-preparation news
                info.setUrl(ApiUrls.BK_NEWS_LIST);
                info.setShowType(11);
                break;
            case 1: // admission news of the province
                info.setUrl(ApiUrls.NEWS_URL);
                info.setShowType(11);
                break;
            case 2: // a school's news
                info.setUrl(ApiUrls.SCHOOL_NEWS_LIST);
                info.setShowType(12);
                break;
            case 3: // a school's notices
                info.setUrl(ApiUrls.SCHOOL_NOTICE_LIST);
                info.setShowType(12);
                break;
            default:
                info.setUrl(ApiUrls.NEWS_URL);
                info.setShowType(14);
                break;
        }
        return info;
    }

    public UrlFactoryInfo getInfo(int urlType) {
        return create(urlType);
    }
}
