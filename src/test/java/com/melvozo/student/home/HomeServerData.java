package com.melvozo.student.home;

import com.google.gson.Gson;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.network.ResultModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads what the stub server kept, through the app's own services. */
final class HomeServerData {
    private HomeServerData() {
    }

    /** Ids of the articles in the caller's browse history. */
    static boolean browsed(long articleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageEvent", 0);
        map.put("pageCallback", "");
        map.put("pageSize", 50);
        ResultModel<Object> result = ApiService.getUserService().browseHistoryList(PostJsonBody.create(new Gson().toJson(map))).blockingFirst();
        Map<?, ?> data = (Map<?, ?>) result.data;
        for (Object o : (List<?>) data.get("articleList")) {
            if (((Number) ((Map<?, ?>) o).get("articleId")).longValue() == articleId) {
                return true;
            }
        }
        return false;
    }

    /** The start (leveStartTimeStamp, epoch ms) of an upcoming live, as index/getLiveList answers it. */
    static long upcomingStart(String liveName) {
        ResultModel<Object> result = ApiService.getIndexService().getLiveList(PostJsonBody.create("{}")).blockingFirst();
        for (Object o : (List<?>) ((Map<?, ?>) result.data).get("livePlayGoingList")) {
            if (liveName.equals(((Map<?, ?>) o).get("liveName"))) {
                return ((Number) ((Map<?, ?>) o).get("leveStartTimeStamp")).longValue();
            }
        }
        throw new AssertionError(liveName + " is not upcoming");
    }
}
