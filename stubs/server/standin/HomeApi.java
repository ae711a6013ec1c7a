package standin;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/**
 * The main API's home paths: the app's latest release and the home notice, the dynamics (articles), and the task
 * centre (ad tasks done today, the daily reward once they are all done).
 */
public class HomeApi {
    static final int PAGE = 10;
    private static final AtomicInteger ids = new AtomicInteger();

    /** A dynamic: its author, text and comma-joined picture paths. */
    public static class Article {
        public final int id, memberId;
        public final String content, picture;
        public final long createTime = System.currentTimeMillis() / 1000;

        public Article(int memberId, String content, String picture) {
            this.id = ids.incrementAndGet();
            this.memberId = memberId;
            this.content = content;
            this.picture = picture;
        }
    }

    /** An ad task as the task list shows it; type is its task group, chaping asks for a second interstitial. */
    public static class Task {
        public final int ad, abType, type, chaping;
        public final String name, integral;

        public Task(int ad, int abType, String name, String integral, int type, int chaping) {
            this.ad = ad;
            this.abType = abType;
            this.name = name;
            this.integral = integral;
            this.type = type;
            this.chaping = chaping;
        }
    }

    /** A member's task progress for one day: the tasks done (ad → time) and the rewards claimed. */
    public static class Progress {
        final String day = LocalDate.now().toString();
        public final Map<Integer, Long> done = new LinkedHashMap<>();
        public boolean claimed;
        public final Set<Integer> claimedTypes = new HashSet<>();
    }

    /** What these paths keep, held by the Store. */
    public static class State {
        final Store st;
        /** The latest release of the app: the one installed (version 1) until another is published. */
        public int versionCode = 1, force = 0;
        public String versionName = "1.0", versionInfo = "", downloadUrl = "";
        public long released = System.currentTimeMillis();
        /** The home notice, shown while noticeShown; noticeClose 1 lets it be closed, 0 makes closing exit. */
        public String noticeTitle = "", noticeInfo = "";
        public int noticeClose = 1;
        public boolean noticeShown;
        public final List<Article> articles = new ArrayList<>();
        public final List<Task> tasks = new ArrayList<>(List.of(
                new Task(1, 1, "观看视频", "10", 1, 0),
                new Task(2, 1, "观看精选视频", "20", 1, 1)));
        final Map<Integer, Progress> progress = new HashMap<>();

        State(Store st) { this.st = st; }

        /** Publishes a release; its APK is then served from the image host. */
        public void publish(int code, String name, String info, byte[] apk, boolean forced) {
            String path = "apk/" + name + ".apk";
            st.files.put(path, apk);
            versionCode = code;
            versionName = name;
            versionInfo = info;
            downloadUrl = "http://img.example/" + path;
            force = forced ? 1 : 0;
            released = System.currentTimeMillis();
        }

        /** Today's progress of a member (a new day starts afresh). */
        public Progress progress(Store.User u) {
            Progress p = progress.get(u.id);
            if (p == null || !p.day.equals(LocalDate.now().toString())) progress.put(u.id, p = new Progress());
            return p;
        }

        boolean allDone(Progress p, int type) {
            for (Task t : tasks) if ((type == 0 || t.type == type) && !p.done.containsKey(t.ad)) return false;
            return true;
        }
    }

    static void install(StandInServer s) {
        State h = s.store.home;
        s.onMain("/api/updateapp/appversion", r -> {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(h.released));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createdTime", time);
            m.put("downloadUrl", h.downloadUrl);
            m.put("timestamp", (int) (h.released / 1000));
            m.put("type", (int) r.num("apptype"));
            m.put("updateType", String.valueOf(h.force));
            m.put("updatedTime", time);
            m.put("versionCode", h.versionCode);
            m.put("versionInfo", h.versionInfo);
            m.put("versionName", h.versionName);
            return m;
        });
        s.onMain("/zodiac/api/member/indexNotice", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("info", h.noticeInfo);
            m.put("title", h.noticeTitle);
            m.put("is_close", h.noticeClose);
            m.put("is_show", h.noticeShown ? 1 : 0);
            return m;
        });
        // dynamics
        s.onMain("/zodiac/api/article/articlelist", r -> page(s.store, r, h.articles));
        s.onMain("/zodiac/api/article/myarticelist", r -> {
            List<Article> mine = new ArrayList<>();
            for (Article a : h.articles) if (a.memberId == r.user().id) mine.add(a);
            return page(s.store, r, mine);
        });
        s.onMain("/zodiac/api/article/newaticle", r -> {
            Store.User u = r.user();
            if (r.str("content").trim().isEmpty()) throw new Fail("请输入内容");
            h.articles.add(0, new Article(u.id, r.str("content"), r.str("picture")));
            return "发布成功";
        });
        s.onMain("/zodiac/api/article/deleaticle", r -> {
            Store.User u = r.user();
            if (!h.articles.removeIf(a -> a.id == (int) r.num("id") && a.memberId == u.id)) throw new Fail("动态不存在");
            return "删除成功";
        });
        // tasks: the list, today's progress, an ad watched, the rewards
        s.onMain("/zodiac/api/task/tasklist", r -> {
            Progress p = h.progress(r.user());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Task t : h.tasks) {
                if (t.type != (int) r.num("type")) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ab_type", t.abType);
                m.put("ad", t.ad);
                m.put("integral", t.integral);
                m.put("name", t.name);
                m.put("finsh", p.done.containsKey(t.ad) ? 1 : 0);
                m.put("type", t.type);
                m.put("chaping", t.chaping);
                list.add(m);
            }
            return list;
        });
        // TaskActivity asks for today's summary (TaskListBean); a task group's page sends its tasktype and wants
        // that group's tasks (a list of TaskCenterItemBean)
        s.onMain("/zodiac/api/task/newfishlist", r -> {
            Progress p = h.progress(r.user());
            if (r.body.has("tasktype")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Task t : h.tasks) {
                    if (t.type != (int) r.num("tasktype")) continue;
                    Long at = p.done.get(t.ad);
                    list.add(Map.of("ad", t.ad, "finish_time", at == null ? 0 : at.intValue(), "state", at == null ? 1 : 2));
                }
                return list;
            }
            Map<Integer, int[]> byType = new LinkedHashMap<>();
            for (Task t : h.tasks) {
                int[] c = byType.computeIfAbsent(t.type, k -> new int[2]);
                c[0]++;
                if (p.done.containsKey(t.ad)) c[1]++;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            byType.forEach((type, c) -> list.add(Map.of("count", c[0], "finshtask", c[1], "type", type)));
            return Map.of("list", list, "status", p.claimed ? "1" : h.allDone(p, 0) ? "-1" : "-2");
        });
        s.onMain("/zodiac/api/task/clickfinsh", r -> {
            Progress p = h.progress(r.user());
            int type = (int) r.num("tasktype");
            if (!h.allDone(p, type)) throw new Fail("请先完成今日任务");
            if (type == 0 ? p.claimed : p.claimedTypes.contains(type)) throw new Fail("今日奖励已领取");
            if (type == 0) p.claimed = true;
            else p.claimedTypes.add(type);
            return "领取成功";
        });
        s.onMain("/zodiac/api/tonews/isTask", r -> {
            if (r.user().isAuth != 1) throw new Fail("请先完成实名认证");
            return "ok";
        });
        // sent when the reward is earned, and again after a closing interstitial: the first time counts
        s.onMain("/zodiac/api/task/taskreceive", r -> {
            Progress p = h.progress(r.user());
            int ad = (int) r.num("id");
            if (h.tasks.stream().noneMatch(t -> t.ad == ad)) throw new Fail("任务不存在");
            p.done.putIfAbsent(ad, System.currentTimeMillis() / 1000);
            return "ok";
        });
    }

    /** One page of articles as HomeArtileListBean, each with its author's current name and avatar. */
    static Map<String, Object> page(Store st, Req r, List<Article> all) {
        int page = Math.max(1, (int) r.num("page"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Article a : all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))) {
            Store.User author = st.byId(a.memberId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", a.content);
            m.put("create_time", a.createTime);
            m.put("headimg", author.headimg);
            m.put("id", a.id);
            m.put("member_id", a.memberId);
            m.put("picture", a.picture);
            m.put("spot", 0);
            m.put("nickname", author.nickname);
            m.put("watch", 0);
            list.add(m);
        }
        return Map.of("count", all.size(), "list", list, "page_count", (all.size() + PAGE - 1) / PAGE);
    }
}
