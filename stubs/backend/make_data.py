#!/usr/bin/env python3
"""A stand-in for the app's backend, for local runs and tests: writes its data set.

    python3 stubs/backend/make_data.py [OUT_DIR]      (default: data/ beside this file; replaces it)

One small, coherent, fictional esports world (4 games, 12 teams, 24 players, 6 tournaments, 19 series,
news, social posts, clips, comments, 4 users, notifications, a prediction league) written as
  OUT/catalog.json             entities that StandIn.java reads for its own answers
  OUT/state.json               what writes change: users (log-in tokens, favourites, follows), comments, posts
  OUT/<path>/GET[.pageN].json  fixed answers, keyed by request path, in the JSON shapes of the app's
                               models (com.torrilor.model.**); fixtures are compact, one line each.
  OUT/i/clip-N.mp4             each clip story's video (a copy of clip.mp4 beside this file), at the path of its URL
Edit the data here and run it again rather than editing the generated files.
"""
import datetime, json, os, shutil, sys

OUT = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
INDENT, SEP = None, (",", ":")
IMG = "https://apis.example/i/"
FILES = {}


def put(path, obj, name="GET"):
    FILES[(path.strip("/"), name)] = obj


def img(kind, i):
    u = f"{IMG}{kind}{i}.png"
    return {"default": u, "thumbnail": u, "square": u, "fallback": False, "square_fallback": False}


# ------------------------------------------------------------------ catalog
GAMES = [
    {"id": 1, "name": "Ancients Clash", "acronym": "AC", "slug": "ancients-clash", "color": "#c23c2a"},
    {"id": 2, "name": "Rift Legends", "acronym": "RL", "slug": "rift-legends", "color": "#1f8ecd"},
    {"id": 5, "name": "Breach Point", "acronym": "BP", "slug": "breach-point", "color": "#e0a526"},
    {"id": 12, "name": "Vanguard Heroes", "acronym": "VH", "slug": "vanguard-heroes", "color": "#f06414"},
]
TEAM_NAMES = {1: [("Northwind Wolves", "NWW", "NO"), ("Crimson Owls", "CRO", "DE"), ("Iron Lotus", "IRL", "CN")],
              2: [("Solar Foxes", "SFX", "KR"), ("Glacier Giants", "GLG", "SE"), ("Night Harbor", "NHB", "US")],
              5: [("Copper Kites", "CPK", "BR"), ("Velvet Storm", "VST", "FR"), ("Echo Ravens", "ECR", "PL")],
              12: [("Quartz Tigers", "QZT", "GB"), ("Ember Union", "EMU", "CA"), ("Blue Meridian", "BLM", "ES")]}
NICKS = ["Frostbyte", "Kestrel", "Mako", "Nimbus", "Quill", "Rook", "Sable", "Talon", "Umbra", "Vex", "Wisp", "Yarrow",
         "Zephyr", "Argent", "Bramble", "Cinder", "Drift", "Ember", "Flint", "Gale", "Haze", "Ion", "Jolt", "Koi"]
FIRST = ["Alex", "Sam", "Robin", "Kim", "Jordan", "Casey", "Morgan", "Riley", "Taylor", "Jamie", "Avery", "Quinn"]
TEAMS, PLAYERS = [], []
tid, pid = 101, 1001
for g in GAMES:
    for name, short, cc in TEAM_NAMES[g["id"]]:
        TEAMS.append({"id": tid, "name": name, "short_name": short, "game_id": g["id"], "country": cc})
        for k in range(2):
            n = pid - 1001
            PLAYERS.append({"id": pid, "nick_name": NICKS[n], "first_name": FIRST[n % 12], "last_name": "Player" + str(n + 1),
                            "team_id": tid, "game_id": g["id"], "country": cc})
            pid += 1
        tid += 1
TOURNAMENTS = [
    {"id": 201, "title": "Winter Circuit 2026", "short_title": "Winter Circuit", "game_id": 1, "start": "2026-12-01T12:00:00Z", "end": "2026-12-20T20:00:00Z", "status": "ongoing", "prize_total": "$250,000", "city": "Oslo"},
    {"id": 202, "title": "Rift Masters Cup", "short_title": "Masters Cup", "game_id": 2, "start": "2026-12-05T10:00:00Z", "end": "2026-12-18T18:00:00Z", "status": "ongoing", "prize_total": "$400,000", "city": "Seoul"},
    {"id": 203, "title": "Breach Point Open", "short_title": "BP Open", "game_id": 5, "start": "2026-12-08T14:00:00Z", "end": "2026-12-22T21:00:00Z", "status": "ongoing", "prize_total": "$150,000", "city": "Lisbon"},
    {"id": 204, "title": "Vanguard League Season 3", "short_title": "VL S3", "game_id": 12, "start": "2026-12-09T17:00:00Z", "end": "2027-01-15T22:00:00Z", "status": "ongoing", "prize_total": "$120,000", "city": "Toronto"},
    {"id": 206, "title": "Spring Rift Invitational 2027", "short_title": "Spring Invitational", "game_id": 2, "start": "2027-01-20T10:00:00Z", "end": "2027-02-02T18:00:00Z", "status": "upcoming", "prize_total": "$75,000", "city": "Busan"},
    {"id": 205, "title": "Autumn Clash Finals", "short_title": "Autumn Finals", "game_id": 1, "start": "2026-10-10T12:00:00Z", "end": "2026-10-25T20:00:00Z", "status": "completed", "prize_total": "$90,000", "city": "Berlin"},
]
G = {g["id"]: g for g in GAMES}
T = {t["id"]: t for t in TEAMS}
P = {p["id"]: p for p in PLAYERS}
TR = {t["id"]: t for t in TOURNAMENTS}


def teams_of(gid):
    return [t for t in TEAMS if t["game_id"] == gid]


# series: per ongoing tournament 1 live, 2 upcoming, 2 finished; finished ones in the completed tournament
SERIES = []
sid = 501
DAYS = {"finished": ["2026-12-11T18:00:00Z", "2026-12-12T18:00:00Z"], "live": ["2026-12-13T21:00:00Z"],
        "upcoming": ["2026-12-14T18:00:00Z", "2026-12-15T18:00:00Z"]}
for tr in TOURNAMENTS:
    ts = teams_of(tr["game_id"])
    plan = {"ongoing": ["finished", "finished", "live", "upcoming"], "upcoming": ["upcoming"], "completed": ["finished"]}[tr["status"]]
    count = {}
    for i, st in enumerate(plan):
        a, b = ts[i % 3], ts[(i + 1) % 3]
        n = count.get(st, 0); count[st] = n + 1
        start = DAYS[st][n % len(DAYS[st])] if tr["status"] != "completed" else ("2026-10-2%dT16:00:00Z" % (i + 3))
        if tr["status"] == "upcoming":
            start = "2027-01-2%dT18:00:00Z" % (i + 1)
        scores = {"finished": [2, 1] if i % 2 == 0 else [0, 2], "live": [1, 1], "upcoming": [0, 0]}[st]
        SERIES.append({"id": sid, "game_id": tr["game_id"], "tournament_id": tr["id"], "status": st, "start": start,
                       "teams": [a["id"], b["id"]], "scores": scores, "bestof": 3, "votes_1": 12 + i, "votes_2": 9 + 2 * i,
                       "substage_id": 4000 + tr["id"] % 100 * 10 + (1 if i < 3 else 2)})
        sid += 1
# the Vanguard League plays twice on the 14th: its second series that day (the Matches tab lists it under 516's tournament row)
SERIES.append({"id": 519, "game_id": 12, "tournament_id": 204, "status": "upcoming", "start": "2026-12-14T21:00:00Z", "teams": [112, 110], "scores": [0, 0],
               "bestof": 3, "votes_1": 11, "votes_2": 10, "substage_id": 4042})
S = {s["id"]: s for s in SERIES}


def status_of(s):
    return s["status"]


# ------------------------------------------------------------------ superset JSON objects
def game(gid):
    g = G[gid]
    u = f"{IMG}g{gid}.png"
    return {"id": gid, "game_id": gid, "abios_game_id": gid, "name": g["name"], "title": g["acronym"], "long_title": g["name"],
            "acronym": g["acronym"], "slug": g["slug"], "color": g["color"].lstrip("#"), "images": {"default": u, "square": u, "circle": u, "rectangle": u},
            "image_thumbnail": {"square": u, "circle": u, "rectangle": u}, "abios_game_images": {"circle": u, "square": u}, "torrilor_images": {"default": u}, "default_image": u, "default_thumbnail": u,
            "default_match_type": "map"}


def country(cc):
    return {"name": cc, "short_name": cc, "images": {"default": f"{IMG}f-{cc.lower()}.png"}}


def team(tid_, with_game=True):
    t = T[tid_]
    o = {"id": tid_, "team_id": tid_, "name": t["name"], "short_name": t["short_name"], "nick_name": t["short_name"], "type": "team",
         "images": img("team", tid_), "country": country(t["country"]), "favorite": False, "game_id": t["game_id"]}
    if with_game:
        o.update({"game": game(t["game_id"]), "abios_game_id": t["game_id"], "followers": 1000 + tid_, "roster_id": tid_ * 10,
                  "notification_enabled": False, "notifications": {"series_start": False, "series_finish": False}})
    return o


def competitor(tid_):   # a team as a standings row names it (no nick_name)
    return {k: v for k, v in team(tid_).items() if k != "nick_name"}


def player(pid_, with_team=True):
    p = P[pid_]
    o = {"id": pid_, "player_id": pid_, "nick_name": p["nick_name"], "name": p["nick_name"], "short_name": p["nick_name"],
         "first_name": p["first_name"], "last_name": p["last_name"], "type": "player", "images": img("player", pid_),
         "country": country(p["country"]), "favorite": False, "game_id": p["game_id"], "play_by_play": True,
         "roles": [{"from": "2025-01-01", "to": None, "name": "core" if pid_ % 2 else "support"}], "game": game(p["game_id"])}
    if with_team:
        o.update({"followers": 200 + pid_ % 100, "abios_game_id": p["game_id"], "notifications": {"series_start": False, "series_finish": False}})
        o["team"] = team(p["team_id"], False)
        o["game"] = game(p["game_id"])
    return o


def tournament(trid, with_game=True):
    t = TR[trid]
    o = {"id": trid, "tournament_id": trid, "title": t["title"], "short_title": t["short_title"], "short_name": t["short_title"],
            "description": f"{t['title']} in {t['city']}.", "short_description": t["short_title"], "start": t["start"], "end": t["end"],
            "status": t["status"], "city": t["city"], "country": country("EU"), "game": game(t["game_id"]), "abios_game_id": t["game_id"],
            "images": img("tournament", trid), "prize_total": t["prize_total"], "favorite": False, "pinned": False,
            "upl_enabled": t["game_id"] in (1, 5), "is_live": any(s["tournament_id"] == trid and s["status"] == "live" for s in SERIES),
            "next_series_start": next((s["start"] for s in SERIES if s["tournament_id"] == trid and s["status"] == "upcoming"), None),
            "torrilor_tier": 1, "tier": 1, "stage": "Group Stage", "format": "Double round robin, then playoffs",
            "url": f"https://www.esports-app.example/tournaments/{trid}", "default": False}
    if not with_game:
        o["game"] = {"id": t["game_id"], "abios_game_id": t["game_id"], "name": G[t["game_id"]]["name"], "acronym": G[t["game_id"]]["acronym"], "title": G[t["game_id"]]["acronym"]}
    return o


def stream(sid_):
    return {"id": 600 + sid_ % 100, "display_name": f"Channel{sid_}", "username": f"channel{sid_}", "name": f"Channel{sid_}",
            "url": f"https://player.twitch.tv/?channel=channel{sid_}", "direct_url": f"https://player.twitch.tv/?channel=channel{sid_}",
            "online": 1, "viewer_count": 1200 + sid_, "status_text": "Live now", "last_online": "2026-12-13T21:00:00Z",
            "stream_provider_id": 1, "images": dict(img("stream", sid_), user_logo=f"{IMG}stream-logo{sid_}.png"), "platform": {"id": 1, "name": "Twitch", "color": "#6441a5", "images": img("platform", 1)},
            "country": country("EU")}


def date_label(start):
    d = start[:10]
    day = d[8:10]
    on = datetime.date.fromisoformat(d)
    return {"day": day, "month": on.strftime("%b"), "value": d, "week_day": on.strftime("%a"), "is_today": d == "2026-12-13", "is_tomorrow": d == "2026-12-14"}


def roster(s, i, full=True):
    tid_ = s["teams"][i]
    players_ = [player(p["id"], with_team=False) for p in PLAYERS if p["team_id"] == tid_] if full else []
    return {"id": s["id"] * 10 + i + 1, "score": s["scores"][i], "seeding_key": i + 1, "favorite": False, "forfeit": False,
            "name": T[tid_]["name"], "predictions": {"user_predicted_winner": False, "points": 0, "win_status": ""},
            "team": team(tid_, False), "teams": [team(tid_, False)], "players": players_, "player": []}


def series(sid_, full=False):
    s = S[sid_]
    live, done = s["status"] == "live", s["status"] == "finished"
    return {"id": sid_, "title": f"{T[s['teams'][0]]['name']} vs {T[s['teams'][1]]['name']}", "bestof": 3, "bestOf": 3,
            "complete": done, "is_live": live, "start": s["start"], "end": s["start"][:11] + "23:00:00Z", "game": game(s["game_id"]),
            "tournament": tournament(s["tournament_id"], False), "rosters": [roster(s, 0, full), roster(s, 1, full)], "streams": [stream(sid_)] if live else [],
            "stream": stream(sid_) if live else None, "streamed": live,
            "comments": {"total_count": 3 if sid_ == 503 else 0, "pre_series_count": 2 if sid_ == 503 else 0, "post_series_count": 1 if sid_ == 503 else 0,
                         "top_comments": [], "session_status": {"pre-series": "closed" if live or done else "open", "post-series": "open" if done else "closed"}},
            "notification": {"enabled": False}, "notifications": {"series_start": False, "series_finish": False}, "start_notification": False,
            "start_date_label": date_label(s["start"]), "highlight": "", "hide_scores": False, "forfeit": {}, "forfeited": False,
            "reveal_results": False, "left_score": s["scores"][0], "right_score": s["scores"][1], "postponed": False, "play-by-play": True,
            "total_viewer_count": 1200 + sid_ if live else 0, "videos_count": 0,
            "chat": {"color": G[s["game_id"]]["color"], "object_id": sid_, "object_type": "series", "room_name_identifier": f"series-{sid_}",   # as the series screen's chat rooms
                     "room_verbose_name": f"{T[s['teams'][0]]['name']} vs {T[s['teams'][1]]['name']}", "total_user_count": 42 if live else 0},
            "chat_rooms": [], "default": False, "competitors_type": "team", "favorite_competitors": {"teams": [], "players": []},
            "substage_id": s["substage_id"], "tier": 1, "teamName": T[s["teams"][0]]["name"], "teamImage": img("team", s["teams"][0])}


def series_min(sid_):
    s = S[sid_]
    g = G[s["game_id"]]
    return {"id": sid_, "title": f"{T[s['teams'][0]]['name']} vs {T[s['teams'][1]]['name']}", "start": s["start"], "startDate": s["start"],
            "complete": s["status"] == "finished", "is_live": s["status"] == "live", "upcoming": s["status"] == "upcoming", "bestOf": 3,
            "game": {"id": g["id"], "abios_game_id": g["id"], "name": g["name"], "acronym": g["acronym"], "title": g["acronym"], "long_title": g["name"], "color": g["color"].lstrip("#"),
                     "images": {"default": f"{IMG}game-{g['id']}.png", "square": f"{IMG}game-{g['id']}.png", "circle": f"{IMG}game-{g['id']}.png"}},
            "tournament": {"id": s["tournament_id"], "title": TR[s["tournament_id"]]["title"], "short_title": TR[s["tournament_id"]]["short_title"]},
            "rosters": [{"id": sid_ * 10 + i + 1, "score": s["scores"][i], "seeding_key": i + 1, "team": team(s["teams"][i], False),
                         "teams": [team(s["teams"][i], False)], "players": []} for i in (0, 1)],
            "left_score": s["scores"][0], "right_score": s["scores"][1], "reveal_results": False,
            "notifications": {"series_start": False, "series_finish": False}, "forfeit": {}}


def bracket_entry(sid_, col, offset):  # a series in a bracket column (UBSeriesColumnData); its times as BracketsAdapter parses them
    day = S[sid_]["start"][:10]
    return dict(series_min(sid_), height=1, qualified=False, start=S[sid_]["start"][:19].replace("T", " "), end=day + " 23:00:00",
                bracket_pos={"part": "UB", "col": col, "offset": offset})


def versus(sid_, own):  # a team's or player's series row: the other side as "opponent" (OpponentData)
    o = series_min(sid_)
    other = [x for x in S[sid_]["teams"] if x != own]
    o["opponent"] = team(other[0], False) if other else None
    return o


def series_list(pred):
    return [series(s["id"]) for s in SERIES if pred(s)]


# ------------------------------------------------------------------ users, posts, comments
USERS = [
    {"id": 1, "username": "ava", "name": "Ava Lind", "email": "ava@example.com", "password": "secret123", "token": "tok-ava",
     "bio": "Support main. Predictions league regular.", "country_code": "SE", "premium": False, "member_for": "2 years",
     "reputation": 128, "posts_count": 2, "profile_picture": IMG + "avatar-1.png", "cover_picture": IMG + "cover-1.png",
     "state": {"games": [1, 5], "teams": [101, 107], "players": [1001], "tournaments": [201], "pinned": [203], "following": [2],
               "upvoted": [801], "league": [1, 5], "points": 1000,
               "predictions": {"501": {"seeding_key": 1, "bet_points": 100, "created": "2026-12-10T12:00:00Z"}, "502": {"seeding_key": 2, "bet_points": 50, "created": "2026-12-10T12:00:00Z"}, "509": {"seeding_key": 2, "bet_points": 80, "created": "2026-12-10T12:00:00Z"}}, "settings": {"match_hide_results": False, "match_show_ampm": False}}},
    {"id": 2, "username": "ben", "name": "Ben Ortiz", "email": "ben@example.com", "password": "secret123", "token": "tok-ben",
     "bio": "Casting amateur leagues.", "country_code": "ES", "premium": True, "member_for": "1 year", "reputation": 342,
     "posts_count": 1, "profile_picture": IMG + "avatar-2.png", "cover_picture": IMG + "cover-2.png",
     "state": {"games": [2, 12], "teams": [104], "players": [1009], "tournaments": [202], "following": [1, 3], "league": [2, 1], "points": 1450,
               "predictions": {"505": {"seeding_key": 1, "bet_points": 200, "created": "2026-12-10T12:00:00Z"}, "506": {"seeding_key": 1, "bet_points": 100, "created": "2026-12-10T12:00:00Z"}}}},
    {"id": 3, "username": "chloe", "name": "Chloe Park", "email": "chloe@example.com", "password": "secret123", "token": "tok-chloe",
     "bio": "", "country_code": "KR", "premium": False, "member_for": "3 months", "reputation": 12, "posts_count": 0,
     "profile_picture": IMG + "avatar-3.png", "cover_picture": "", "state": {"games": [2], "teams": [105], "following": [1], "league": [2, 1], "points": 800}},
    {"id": 4, "username": "dana", "name": "Dana Moss", "email": "dana@example.com", "password": "secret123", "token": "tok-dana",
     "bio": "Breach Point analyst.", "country_code": "GB", "premium": False, "member_for": "4 years", "reputation": 560, "posts_count": 3,
     "profile_picture": IMG + "avatar-4.png", "cover_picture": "", "state": {"games": [5], "teams": [108, 109], "players": [1015], "league": [5, 1], "points": 2100,
               "predictions": {"509": {"seeding_key": 1, "bet_points": 300, "created": "2026-12-10T12:00:00Z"}}}},
]
for u in USERS:   # a seeded user with favourites has been through onboarding (sign-in sends the others to it)
    u["state"]["onboarded"] = bool(u["state"].get("games") or u["state"].get("teams"))
U = {u["id"]: u for u in USERS}


def author(uid):
    u = U[uid]
    return {"id": uid, "username": u["username"], "name": u["name"], "bio": u["bio"], "profile_picture": u["profile_picture"],
            "profile_picture_thumbnail": u["profile_picture"], "twitter_handle": ""}


NEWS = [  # id, title, game, teams, players, author, kind
    (801, "Northwind Wolves take the opener of the Winter Circuit", 1, [101, 102], [1001], 2, "news"),
    (802, "Solar Foxes announce a new support player", 2, [104], [1007], 4, "news"),
    (803, "Breach Point Open: group stage preview", 5, [107, 108, 109], [], 4, "news"),
    (804, "Vanguard League Season 3 is under way", 12, [110, 111, 112], [], 2, "news"),
    (805, "Patch notes: what changes for the Rift Masters Cup", 2, [105, 106], [], 4, "news"),
    (806, "Echo Ravens sign a new coach", 5, [109], [1017], 2, "news"),
    (807, "Glacier Giants book their playoff spot", 2, [105], [1009], 4, "news"),   # 807-810: the second page of Home's latest news
    (808, "Iron Lotus shuffle their roster before the playoffs", 1, [103], [1005], 2, "news"),
    (809, "Quartz Tigers top the Vanguard League table", 12, [110], [1019], 4, "news"),
    (810, "Velvet Storm's new map pool explained", 5, [108], [], 2, "news"),
    (811, "Great series today, the Wolves look unstoppable!", 1, [101], [], 1, "social"),
    (812, "Who else stayed up for the Masters Cup?", 2, [], [], 2, "social"),
    (813, "Copper Kites clutch round of the week", 5, [107], [1013], 3, "social"),
    (814, "Ranked grind before the Vanguard season", 12, [], [], 4, "social"),
    (815, "Fan art of the Winter Circuit trophy", 1, [101], [], 1, "images"),   # user posts with a picture (User_Images) or a GIF
    (816, "That Copper Kites clutch in one GIF", 5, [107], [], 2, "gif"),
    (817, "Kestrel's triple take, the clip of the week", 1, [101], [1002], 3, "clip"),   # a Twitch clip: its video is served (clip.mp4)
]
OBJECT = {"images": "User_Images", "gif": "Gif", "clip": "Twitch Clip"}   # meta.object of a user's picture/GIF post or a clip; a news story says "News", a text post "User_Text_Post"
VIDEO = os.path.join(os.path.dirname(os.path.abspath(__file__)), "clip.mp4")   # the stand-in's one video (1 s, H.264), served as each clip's .mp4


def video(nid):
    return IMG + f"clip-{nid}.mp4"


def story(nid):
    n = next(x for x in NEWS if x[0] == nid)
    _, title, gid, tids, pids, uid, kind = n
    tags = [{"id": t, "type": "team", "name": T[t]["name"], "short_name": T[t]["short_name"], "images": img("team", t), "followers": 1000 + t,
             "favorite": False, "team_id": t, "game_id": gid} for t in tids] + \
           [{"id": p, "type": "player", "name": P[p]["nick_name"], "short_name": P[p]["nick_name"], "images": img("player", p),
             "followers": 200, "favorite": False, "player_id": p, "game_id": gid} for p in pids]
    media = {"gif": IMG + f"gif-{nid}.gif" if kind == "gif" else None, "images": [IMG + f"news-{nid}.png"], "videos": [video(nid)] if kind == "clip" else [],
             "thumbnail": IMG + f"news-{nid}.png", "main_video": video(nid) if kind == "clip" else None,
             "thumbnails": {k: IMG + f"news-{nid}.png" for k in ["crop_600", "crop_320_192", "full",
                                                                  "thumbnail_medium", "thumbnail_small"]},
             "color": "#222222"}
    data = {"id": nid, "game": game(gid), "featured": nid == 801, "slug": f"post-{nid}", "url_slugs": f"post-{nid}", "title": title,
            "summary": f"{title}. A short summary of the story for the list view.", "subtitle": "", "link": f"https://www.esports-app.example/news/{nid}",
            "edit": False, "is_youtube_video": False, "isYoutubeVideo": False, "meta_description": title, "social_share_description": title,
            "uploaded_media": {"images": [{"id": nid, "image": {"full": IMG + f"news-{nid}.png", "thumbnail_large": IMG + f"news-{nid}.png", "thumbnail_medium": IMG + f"news-{nid}.png"}}]},
            "image_source": "Stand-in Press", "source": {"name": "Stand-in Press", "thumbnail": IMG + "source-1.png"},
            "img_tag_attrs": {"height-data": 720, "width-data": 1280, "meta": ""},
            "teams": [team(t, False) for t in tids], "players": [player(p, False) for p in pids], "tournaments": [], "favorites": [], "favorite": None,
            "pinned": False, "media": media, "tags": tags}
    return {"reveal_results": False, "extra_context": {"content_type": "tweet" if kind == "social" else "article", "handle": U[uid]["username"],
                                                       "content_text": title, "tweeted_at": "2026-12-13T12:00:00Z", "url": data["link"], "thumbnail": IMG + f"news-{nid}.png",
                                                       "title": title, "link": data["link"], "direct_url": video(nid) if kind == "clip" else data["link"],
                                                       "media": {"videos": media["videos"], "images": [], "thumbnail": media["thumbnail"]}},
            "author": author(uid), "edited_by": None, "updated": "2026-12-13T12:00:00Z",
            "comments_data": {"total_count": 2 if nid == 801 else 0}, "reactions_data": {"user_reaction": None, "total_count": 5, "reactions": [], "codes": ["like", "fire"]},
            "poll_data": None, "poll_question": None, "subtitle": "", "meta": {"action": "post", "object": OBJECT.get(kind, "News" if kind == "news" else "User_Text_Post"), "actor": {"type": "user", "data": author(uid)}},
            "upvotes": 10 + nid % 10, "share_url": f"https://www.esports-app.example/news/{nid}", "upvoted": False,
            "published": "2026-12-1%dT%02d:00:00Z" % (3 - (nid % 3), 8 + nid % 10), "spoiler": nid == 801,   # the opener's result is in its title
            "mobile_webview_url": f"https://www.esports-app.example/m/news/{nid}", "web_view_url": f"https://www.esports-app.example/news/{nid}",
            "data": data, "social_share_description": title, "viewed": False, "category": kind, "meta_description": title,
            "url_slugs": f"post-{nid}", "torrilor_news": kind == "news", "views": 100 + nid % 50}


def clip(cid, tid_, pid_):
    return {"id": cid, "title": f"Clip {cid}: {P[pid_]['nick_name']} highlight", "clip_title": f"{P[pid_]['nick_name']} highlight",
            "streamer": f"channel{cid}", "url": f"https://www.esports-app.example/clips/{cid}", "views": 500 + cid % 100,
            "thumbnail": IMG + f"clip-{cid}.png", "favorite": False, "viewed": False, "player": player(pid_), "team": team(tid_),
            "comments_data": {"total_count": 0}}


CLIPS = [clip(901, 101, 1001), clip(902, 104, 1007), clip(903, 107, 1013), clip(904, 109, 1017), clip(905, 110, 1019)]


def comment(cid, uid, text, otype, oid, session="pre-series", parent=0, up=0, created="2026-12-13T10:00:00Z"):
    u = U[uid]
    return {"id": cid, "comment": text, "user_id": uid, "user_name": u["username"], "user_avatar": u["profile_picture"], "user_url": "",
            "user_tagline": "", "user_moderator": "false", "user_premium": u["premium"], "created": created, "edited": None,
            "level": 0 if parent == 0 else 1, "parent_id": parent, "session": session, "permalink": f"https://apis.example/c/{cid}",
            "allow_reply": "true", "is_removed": "false",
            "meta": {"object_type": otype, "object_id": oid, "object_title": "", "object_creator": "", "session_name": session,
                     "session_status": "open", "session_id": 1 if session == "pre-series" else 2, "game": game(S[oid]["game_id"] if otype == "series" else 1)},
            "flags": {"upvote": {"count": up, "active": False}, "report": {"count": "0", "active": "false"}},
            "entities": {"media": None, "user_mentions": []}}


COMMENTS = [
    comment(701, 2, "Wolves in two, calling it now.", "series", 503, up=4),
    comment(702, 1, "No way, Owls have the better draft pool.", "series", 503, parent=701, up=1, created="2026-12-13T10:05:00Z"),
    comment(703, 3, "What a final map!", "series", 503, session="post-series", up=2, created="2026-12-13T22:00:00Z"),
    comment(704, 4, "Great write-up, thanks.", "news", 801, up=3),
    comment(705, 1, "Agreed, the opener was wild.", "news", 801, parent=704, created="2026-12-13T10:10:00Z"),
    comment(706, 2, "Copper Kites are the favourites for me.", "series", 511, up=1),
]

# ------------------------------------------------------------------ fixtures
def env(data, **extra):
    o = {"status_code": 200, "data": data}
    o.update(extra)
    return o


ALL_FIX = {}
# --- home tab (Retrofit, api.example/v1/)
live = series_list(lambda s: s["status"] == "live")
upcoming = series_list(lambda s: s["status"] == "upcoming")
finished = series_list(lambda s: s["status"] == "finished")
put("v1/m/home/series/live/v2", {"status_code": 200, "banner": "", "full_page_title": "", "full_page_pn_title": "", "full_page_pn_body": "",
                                  "goal_sign_ups": 1000, "current_sign_ups": 4, "error": None,
                                  "data": {"am_pm": False, "next": None, "results": {"series": live}}})
put("v1/m/home/series/v2", {"status_code": 200, "goal_sign_ups": 1000, "current_sign_ups": 4,
                             "data": {"am_pm": False, "next": None, "results": {"series": live + upcoming[:4] + finished[:2]}}})
news_ids = [n[0] for n in NEWS if n[6] == "news"]
social_ids = [n[0] for n in NEWS if n[6] == "social"]
user_media_ids = [n[0] for n in NEWS if n[6] in OBJECT]


def story_page(results, nxt):
    return {"status_code": 200, "banner": "", "full_page_title": "", "full_page_pn_title": "", "full_page_pn_body": "", "error": None,
            "data": {"results": results, "next": nxt, "stories": {"results": results, "next": nxt}, "user": None,   # StandIn.java puts the caller here, and the review card until it answers it
                     "show_review_app_card": False, "hide_results": False, "featured_stories": [story(801)],
                     "trending_stories": [story(i) for i in news_ids[1:4]]}}


put("v1/m/home/news", story_page([story(i) for i in news_ids[:6]], "https://api.example/v1/m/home/news?page=2"))
put("v1/m/home/news", story_page([story(i) for i in news_ids[6:]], None), "GET.page2")
put("v1/m/home/socialfeed", story_page([story(i) for i in social_ids[:2] + [817]], "https://api.example/v1/m/home/socialfeed?page=2"))   # 817: a video card
put("v1/m/home/socialfeed", story_page([story(i) for i in social_ids[2:]], None), "GET.page2")

# --- matches tab (Retrofit m/series/v2), grouped by date then tournament
by_date = {}
for s in sorted(SERIES, key=lambda s: s["start"]):
    if s["tournament_id"] == 205:
        continue
    by_date.setdefault(s["start"][:10], {}).setdefault(s["tournament_id"], []).append(series(s["id"]))
days = [{"date": date_label(d + "T00:00:00Z"), "events": [{"tournament": tournament(t), "series": ss} for t, ss in evs.items()]}
        for d, evs in sorted(by_date.items())]
# the first answer starts today (the tab loads its "previous" page of past days at once, and "next" on scrolling)
past = [d for d in days if d["date"]["value"] < "2026-12-13"]
coming = [d for d in days if d["date"]["value"] >= "2026-12-13"]
put("v1/m/series/v2", env({"am_pm": False, "next": "https://api.example/v1/m/series/v2?page=2", "previous": "https://api.example/v1/m/series/v2?page=3", "results": coming[:2]}))
put("v1/m/series/v2", env({"am_pm": False, "next": None, "previous": None, "results": coming[2:]}), "GET.page2")
put("v1/m/series/v2", env({"am_pm": False, "next": None, "previous": None, "results": past}), "GET.page3")
# an upcoming series whose second side is not decided yet: a single roster (the row names it TBD)
tbd = dict(series(519), id=520, title=T[112]["name"] + " vs TBD")
tbd["rosters"] = tbd["rosters"][:1]
next(e for d in coming for e in d["events"] if any(x["id"] == 519 for x in e["series"]))["series"].append(tbd)
# and a player-versus-player series: each roster one player, no team
duel = dict(series(519), id=521, title=P[1023]["nick_name"] + " vs " + P[1019]["nick_name"])
duel["rosters"] = [dict(r, name=P[pid_]["nick_name"], team=None, teams=[], players=[player(pid_, False)]) for r, pid_ in zip(duel["rosters"], (1023, 1019))]
next(e for d in coming for e in d["events"] if any(x["id"] == 519 for x in e["series"]))["series"].append(duel)

# --- tournaments tab (Retrofit esports/tournament/list/ongoing/v3)
def tt_item(trid):
    o = tournament(trid)
    o["teams"] = [team(t["id"]) for t in teams_of(TR[trid]["game_id"])]
    return o


put("v1/esports/tournament/list/ongoing/v3", {"status_code": 200, "error": None, "next": "https://api.example/v1/esports/tournament/list/ongoing/v3?page=2",
                                              "data": [{"month": "December 2026", "pinned": [tt_item(203)], "other": [tt_item(201), tt_item(202), tt_item(204)]}]})
put("v1/esports/tournament/list/ongoing/v3", {"status_code": 200, "error": None, "next": None,
                                              "data": [{"month": "January 2027", "pinned": [], "other": [tt_item(206)]}]}, "GET.page2")

# --- legacy tournaments lists and explore
ongoing = [tournament(t) for t in (201, 202, 203, 204)]
put("v1/esports/tournament/list/upcoming", {"data": {"count": 1, "next": None, "results": [tournament(206)], "pinned": [], "other": [], "suggested": []}})
put("v1/esports/tournament/list/completed", {"data": {"count": 1, "next": None, "results": [tournament(205)], "pinned": [], "other": [], "suggested": []}})
put("v1/esports/explore/tournaments/ongoing/popular", {"data": ongoing[:2]})
put("v1/esports/explore/tournaments/ongoing/other", {"data": {"count": 1, "next": None, "results": ongoing[2:], "pinned": [], "other": ongoing[2:], "suggested": []}})
put("v1/esports/tournament/edit", {"count": 5, "next": None, "results": [tournament(t["id"]) for t in TOURNAMENTS], "pinned": [tournament(203)],
                                   "other": ongoing, "suggested": [tournament(206)]})
put("v1/esports/explore/teams/other", {"data": {"count": len(TEAMS), "next": None, "results": [dict(team(t["id"]), isHeader=False) for t in TEAMS]}})
put("v1/esports/explore/players/other", {"data": {"count": len(PLAYERS), "next": None, "results": [player(p["id"]) for p in PLAYERS]}})

# --- series detail, per-game match detail, odds
LOL_ITEMS = ["Ember Blade", "Warden Plate", "Swift Greaves", "Stormglass Lens", "Frost Aegis", "Vital Charm", "Thorn Vest", "Sunforged Pendant",
             "Riftwalker Boots", "Duskfang Dagger", "Tidecaller Staff", "Oathkeeper Shield"]
LOL_RUNES = [("Valor", ["Relentless Charge", "Battle Focus", "Steady Hand", "Final Push"]), ("Insight", ["Arcane Surge", "Clear Mind", "Quick Study", "Far Sight"]),
             ("Resolve", ["Stone Ward", "Second Wind", "Iron Skin", "Deep Roots"]), ("Cunning", ["Shadow Step", "Cheap Shot", "Keen Eye", "Last Laugh"])]
LOL_SPELLS = ["Blink", "Ember Strike", "Mend", "Barrier", "Haste", "Smite"]
AC_HEROES = ["Stormcaller", "Frostwarden", "Emberclaw", "Tidewalker", "Ironbark", "Nightveil", "Sunforge", "Ashwhisper"]


def ac_hero(k):  # hero k of the Ancients Clash pool (a pick or ban), turned round the eight
    return {"name": AC_HEROES[k % 8], "images": img("hero", k % 8 + 1)}


def lol_build(k, side):  # a Rift Legends scoreboard player's build (slot k of side 0/1): six items, runes of two paths, two champion spells
    named = lambda kind, n, name: {"external_id": n, "name": name, "images": img(kind, n)}
    path = lambda i: {"name": LOL_RUNES[i][0], "images": img("rune", 10 * i)}
    rune = lambda i, j: {"name": LOL_RUNES[i][1][j], "images": img("rune", 10 * i + j + 1)}
    a, b = (k + side) % 4, (k + side + 1) % 4
    return {"items": {str(n + 1): named("item", (2 * k + 5 * side + n) % 12 + 1, LOL_ITEMS[(2 * k + 5 * side + n) % 12]) for n in range(6)},
            "runes": {"primary_path": {"path": path(a), "keystone": rune(a, 0), "rune_1": rune(a, 1), "rune_2": rune(a, 2), "rune_3": rune(a, 3)},
                      "secondary_path": {"path": path(b), "rune_1": rune(b, 1), "rune_2": rune(b, 2)}},
            "champion_spells": {"1": named("spell", 1, LOL_SPELLS[0]), "2": named("spell", k + 2, LOL_SPELLS[k + 1])}}


for s in SERIES:
    d = series(s["id"], True)
    d["tournament"] = tournament(s["tournament_id"])
    r1, r2 = d["rosters"]
    for r in d["rosters"]:
        r["teams"] = [team(s["teams"][r["seeding_key"] - 1], False)]
    d["competitors"] = {str(r["id"]): {"name": r["name"], "short_name": r["team"]["short_name"]} for r in d["rosters"]}
    played = sum(s["scores"])
    d["matches"] = [{"id": s["id"] * 10 + m, "order": m + 1, "is_live": s["status"] == "live" and m == played - 1,
                     "winner": (r1["id"] if m % 2 == 0 else r2["id"]) if m < played else None,
                     "scores": {str(r1["id"]): 13 if m % 2 == 0 else 9, str(r2["id"]): 9 if m % 2 == 0 else 13} if m < played else {},
                     "current_roster_scores": {}, "forfeit": {}, "current_roster_winner": 0,
                     "map": {"id": 80 + m, "name": ["Harbor", "Citadel", "Dunes"][m], "ext_name": "", "game": game(s["game_id"])}}
                    for m in range(max(played, 1 if s["status"] == "live" else played))]
    d["stages"] = [{"id": str(3000 + s["tournament_id"] % 100), "title": "Main Event", "deleted_at": None,
                    "substages": [{"id": s["substage_id"], "title": "Groups" if s["substage_id"] % 10 == 1 else "Playoffs", "type": "group" if s["substage_id"] % 10 == 1 else "bracket", "tier": 1, "default": True, "deleted_at": None}]}]
    d["substage"] = {"id": s["substage_id"], "title": "Groups" if s["substage_id"] % 10 == 1 else "Playoffs", "type": "group" if s["substage_id"] % 10 == 1 else "bracket", "tier": 1, "status": "ongoing",
                    "default_bracket": "UB"}
    d["misc_streams"] = []
    # past meetings: earlier finished series of the same two teams; head_to_head counts wins by this series' roster ids
    past = [o for o in SERIES if o["status"] == "finished" and set(o["teams"]) == set(s["teams"]) and o["start"] < s["start"]]
    h2h = {str(r1["id"]): 0, str(r2["id"]): 0, "tie": 0}
    for o in past:
        win = o["teams"][0] if o["scores"][0] > o["scores"][1] else o["teams"][1]
        h2h[str(r1["id"] if win == s["teams"][0] else r2["id"])] += 1
    d["performance"] = {"form": {}, "head_to_head": h2h if past else {}, "web_form": {},
                        "past_encounters": [{"id": o["id"], "start": o["start"],
                                             "rosters": [{"id": o["id"] * 10 + k + 1, "score": o["scores"][k], "team": team(o["teams"][k], False)} for k in (0, 1)]}
                                            for o in past]}
    # a finished series has its highlight videos (the overview's videos card)
    d["videos"] = [{"provider": "youtube", "type": "highlights", "title": f"{d['title']}: map {k + 1} highlights", "thumbnail": IMG + f"video-{s['id']}-{k + 1}.png",
                    "url": f"https://www.youtube.com/watch?v=sd{s['id']}{k + 1}"} for k in range(sum(s["scores"]))] if s["status"] == "finished" else []
    d["videos_count"] = len(d["videos"])
    d["seeding"] = {"1": r1["id"], "2": r2["id"]}
    d["chat_groups"] = []
    # a live series has its chat room (the chat screen joins the first one)
    d["chat_rooms"] = [{"color": G[s["game_id"]]["color"], "object_id": s["id"], "object_type": "series", "room_name_identifier": f"series-{s['id']}",
                        "room_verbose_name": d["title"], "total_user_count": 42}] if s["status"] == "live" else []
    d["winner_votes"] = {"total_votes": s["votes_1"] + s["votes_2"], "user_voted_seeding_key": None, "user_voted_tie": False,
                         "votes": {"1": {"count": s["votes_1"], "percentage": round(100 * s["votes_1"] / (s["votes_1"] + s["votes_2"]), 1)},
                                   "2": {"count": s["votes_2"], "percentage": round(100 * s["votes_2"] / (s["votes_1"] + s["votes_2"]), 1)},
                                   "tie": {"count": 0, "percentage": 0}}}
    d["winner_prediction"] = {"predictions": {}, "total_predictions": 0, "user_predicted_winner_id": 0, "user_predicted_tie": False}
    d["fake_matches"] = 0
    put(f"v1/esports/series/{s['id']}/detail", {"data": {"series": d, "am_pm": False, "hide_results": False}})
    put("v1/odds", {"data": {"odds": []}})
    # per match detail (the match tabs): game 5 -> CSGOPbp, 1/2 -> DotaPbp, 12 -> OverwatchPbp
    for m in d["matches"]:
        bar = lambda v, pct: {"val": v, "bar_length": pct, "display": str(v), "percent": f"{pct}%"}
        rosters = [{"id": r["id"], "players": [player(p["id"], False) for p in PLAYERS if p["team_id"] == r["team"]["id"]], "teams": [team(r["team"]["id"], False)]} for r in (r1, r2)]
        home, away = r1["id"], r2["id"]
        if s["game_id"] == 5:
            board = {side: [{"side": "ct" if side == "home" else "t", "player_data": player(p["id"], False), "assists": 3, "deaths": 15,
                             "kills": bar(18, 60), "adr": bar(80, 55), "kdr": bar(1.2, 52), "accuracy": bar(0.3, 40), "head_shot": bar(0.5, 50),
                             "first_kills": bar(3, 50), "damage_taken": bar(1500, 50)}
                            for p in PLAYERS if p["team_id"] == r["team"]["id"]] for side, r in (("home", r1), ("away", r2))}
            match = {"order": m["order"], "winner_id": m["winner"], "play-by-play": True, "map": {"id": m["map"]["id"], "name": m["map"]["name"], "images": img("map", m["map"]["id"])},
                     "scores": m["scores"], "rosters": rosters,
                     "summary": {"match_length_str": "41:20", "home": home, "away": away, "scoreboard": board,
                                 "team_stats": [{"roster_id": r["id"], "kills": bar(80, 55), "kdr": bar(1.1, 52), "accuracy": bar(0.3, 50),
                                                 "head_shot": bar(0.45, 50), "first_kills": bar(12, 55), "damage_taken": bar(9000, 48)} for r in (r1, r2)],
                                 "rounds": {"first": [{"round_nr": i + 1, "ct_side": home, "t_side": away, "winner": home if i % 3 else away, "outcome": "elimination"} for i in range(12)],
                                            "second": [{"round_nr": i + 13, "ct_side": away, "t_side": home, "winner": away if i % 2 else home, "outcome": "bomb_defused"} for i in range(10)],
                                            "summary": {"first_half": {"ct": 8, "t": 4}, "second_half": {"ct": 5, "t": 5}}}}}
        else:
            def pscore(p, r):
                return {"roster_id": r["id"], "id": p["id"], "name": p["nick_name"], "nick_name": p["nick_name"], "images": img("player", p["id"]),
                        "level": 18, "kills": 7, "deaths": 3, "assists": 11, "KDA": 6.0, "role": "core", "roles": [{"from": "2025-01-01", "name": "core"}],
                        "gold": bar(15000, 60), "XP": bar(18000, 60), "CS": bar(250, 55), "gpm": bar(520, 55), "xpm": bar(600, 55), "wards": bar(10, 40),
                        "damage_done": bar(25000, 60), "damage_taken": bar(18000, 45),
                        "hero": {"name": "Stormcaller", "attribute": "intelligence", "images": img("hero", 1)},
                        "champion": {"name": "Stormcaller", "images": img("hero", 1)}}
            def lineup(r):
                # a Rift Legends scoreboard always has five a side: the team's two players and three stand-ins
                ps = [pscore(p, r) for p in PLAYERS if p["team_id"] == r["team"]["id"]]
                if s["game_id"] == 2:
                    for k in range(5 - len(ps)):
                        sub = dict(ps[0], id=9000 + r["team"]["id"] * 10 + k, name=f"{r['team']['short_name']} Sub{k + 1}", nick_name=f"{r['team']['short_name']} Sub{k + 1}")
                        ps.append(sub)
                    for k, x in enumerate(ps):   # what the match's BUILD tab shows of each
                        x.update(lol_build(k, int(r is r2)))
                return ps
            if s["game_id"] == 12:
                summary = {"duration": "12:40", "home": home, "away": away,
                           "scoreboard": {"home": [], "away": []},
                           "team_stats": [{"deaths": 20, "kdr": 1.1, "kills": 22, "team": team(r["team"]["id"], False),
                                           "players": [{"player": player(p["id"], False), "kills": 11, "deaths": 7, "ults": 4, "diff": 4, "kills_per_10": 8.7,
                                                        "deaths_per_10": 5.5, "ults_per_10": 3.2, "diff_per_10": 3.2, "maps_played": 1, "time_played": "12:40",
                                                        "hero": {"id": 1, "name": "Tracer", "images": img("hero", 1)},
                                                        "heroes": [{"kills": 11, "deaths": 7, "ults": 4, "diff": 4, "time_played": "12:40",
                                                                    "hero": {"id": 1, "name": "Tracer", "images": img("hero", 1)}}]}
                                                       for p in PLAYERS if p["team_id"] == r["team"]["id"]]} for r in (r1, r2)]}
                if "summary" not in d:
                    d["summary"] = summary   # the series summary page (Overwatch) shows the same totals
            else:
                summary = {"duration": "34:10", "home": home, "away": away,
                           "incomplete_data_flags": {"scoreboard": False, "team_stats": False, "player_stats": False},
                           "scoreboard": {"home": [], "away": []},
                           "team_stats": [{"roster_id": r["id"], "color": "#1f8ecd" if r is r1 else "#c23c2a", "kills": bar(30, 60), "deaths": bar(20, 40),
                                           "gold": bar(60000, 55), "XP": bar(70000, 55), "CS": bar(900, 50), "towers": bar(8, 70), "barons": dict(bar(1, 100), events=[]),
                                           "dragons": dict(bar(3, 75), events=[{"name": "Infernal Drake", "images": img("drake", 1)}]), "assists": bar(60, 60), "wards": bar(40, 50), "inhibitors": bar(2, 100), "barracks": bar(2, 100),
                                           "tower": bar(8, 70), "damage": bar(120000, 55), "bans": [{"name": "Frostwarden", "images": img("hero", 2)}] if s["game_id"] == 2 else
                                               [ac_hero(k)   # an Ancients Clash draft: all eight heroes of the pool, turned by one a match; home picks 0-1 and bans 4-5, away picks 2-3 and bans 6-7
                                                for k in (m["id"] + (4 if r is r1 else 6), m["id"] + (5 if r is r1 else 7))],
                                           "picks": [{"name": "Stormcaller", "images": img("hero", 1)}] if s["game_id"] == 2 else
                                               [ac_hero(k)
                                                for k in (m["id"] + (0 if r is r1 else 2), m["id"] + (1 if r is r1 else 3))], "team": team(r["team"]["id"], False), "teams": team(r["team"]["id"], False),
                                           "players": lineup(r)} for r in (r1, r2)]}
            match = {"winner_id": m["winner"], "play-by-play": True, "scores": m["scores"], "rosters": rosters, "summary": summary}
        put(f"v1/esports/series-match/{m['id']}/detail", {"data": {"match": match}})

# --- one battle-royale series: 12 squads' placements, as the BR overview reads them; listed in the matches tab and its tournament's feed
br_game = dict(game(1), id=20, game_id=20, abios_game_id=20, name="Storm Drop", title="SD", long_title="Storm Drop", acronym="SD",
               slug="storm-drop", color="#2a9d8f", default_match_type="battle_royale")
br = series(518, True)
br.update({"id": 601, "title": "Storm Drop Invitational - Finals", "game": br_game, "complete": True, "is_live": False, "bestof": 1, "bestOf": 1,
           "tournament": dict(tournament(205), id=207, tournament_id=207, title="Storm Drop Invitational", short_title="SD Invitational", game=br_game,
                              start="2026-12-05T12:00:00Z", end="2026-12-12T20:00:00Z"),
           "start": "2026-12-12T16:00:00Z", "end": "2026-12-12T23:00:00Z", "start_date_label": date_label("2026-12-12T16:00:00Z"),
           "br_data": {"competitor_type": "Squad", "winner": {"id": TEAMS[0]["id"], "name": TEAMS[0]["name"]}},
           "rosters": [{"id": 6010 + k, "name": t["name"], "score": 60 - 4 * k, "seeding_key": k + 1, "team": team(t["id"], False), "teams": [team(t["id"], False)],
                        "players": []} for k, t in enumerate(TEAMS)],
           "matches": [], "competitors": {}, "seeding": {}, "misc_streams": [], "videos_count": 1,
           "videos": [{"provider": "youtube", "type": "highlights", "title": "Storm Drop Invitational - Finals: highlights", "thumbnail": IMG + "video-601-1.png",
                       "url": "https://www.youtube.com/watch?v=sd6011"}], "chat_rooms": [], "chat_groups": [], "fake_matches": 0,
           "performance": {"form": {}, "head_to_head": {}, "past_encounters": [], "web_form": {}},
           "substage": {"id": 4071, "title": "Finals", "type": "group", "tier": 1, "status": "completed"}, "substage_id": 4071,
           "stages": [{"id": "3007", "title": "Main Event", "deleted_at": None, "substages": [{"id": 4071, "title": "Finals", "type": "group", "tier": 1, "default": True, "deleted_at": None}]}]})
put("v1/esports/series/601/detail", {"data": {"series": br, "am_pm": False, "hide_results": False}})
# where users look for it: its day in the matches tab (the past page) and December in the tournaments tab
next(d for d in FILES[("v1/m/series/v2", "GET.page3")]["data"]["results"] if d["date"]["value"] == br["start"][:10])["events"].append({"tournament": br["tournament"], "series": [br]})
FILES[("v1/esports/tournament/list/ongoing/v3", "GET")]["data"][0]["other"].append(dict(br["tournament"], teams=[team(t["id"]) for t in TEAMS]))

# --- tournament detail, series feed, substages
for tr in TOURNAMENTS:
    trid = tr["id"]
    ts = teams_of(tr["game_id"])
    info = tournament(trid)
    info.update({"default_stage": 3000 + trid % 100, "default_substage": 4000 + trid % 100 * 10 + 1,
                 "links": {"website": f"https://www.esports-app.example/tournaments/{trid}", "youtube": ""},
                 "notifications": {"series_start": False, "series_finish": False},
                 "players": [player(p["id"], False) for p in PLAYERS if p["game_id"] == tr["game_id"]],
                 "stages": [{"id": str(3000 + trid % 100), "title": "Main Event", "deleted_at": None,
                             "substages": [{"id": 4000 + trid % 100 * 10 + 1, "title": "Groups", "type": "group", "tier": 1, "default": True, "deleted_at": None},
                                           {"id": 4000 + trid % 100 * 10 + 2, "title": "Playoffs", "type": "bracket", "tier": 1, "default": False, "deleted_at": None}]}],
                 "streams": [stream(trid)], "teams": [team(t["id"]) for t in ts],
                 "prizepool": {"total": tr["prize_total"], "first": "50%", "second": "30%", "third": "20%"}})
    put(f"v1/esports/tournament/{trid}/detail/info", {"status_code": 200, "data": {"tournament": info}})
    groups = {}
    for s in SERIES:
        if s["tournament_id"] != trid:
            continue
        o = series(s["id"])
        o["competitors"] = {"team_ids": s["teams"], "player_ids": []}
        groups.setdefault(s["start"][:10], []).append(o)
    put(f"v1/esports/tournament/{trid}/series-feed", env({"am_pm": False, "hide_results": False, "tournament": {"id": trid, "title": tr["title"], "game": game(tr["game_id"])},
                                                          "grouped_series": [{"date": d, "series": ss} for d, ss in sorted(groups.items())]}))
    ub = [s["id"] for s in SERIES if s["tournament_id"] == trid][:3]
    ub += [ub[-1]] * (3 - len(ub))
    for k, (title, typ, code) in enumerate([("Groups", "group", "GF"), ("Playoffs", "bracket", "SE")], 1):
        subid = 4000 + trid % 100 * 10 + k
        sub = {"id": subid, "title": title, "type": typ, "type_str": code, "tier": 1, "status": "ongoing" if tr["status"] == "ongoing" else tr["status"],
               "stage_id": 3000 + trid % 100, "tournament_id": trid, "competitor_type": "team", "default_bracket": "UB",
               "rules": {"advance": {"substage_id": subid + 1, "number": 2}, "descend": {"substage_id": 0, "number": 0}},
               "brackets": {"UB": {"columns": [2, 1], "series": [[bracket_entry(ub[0], 0, 0), bracket_entry(ub[1], 0, 1)], [bracket_entry(ub[2], 1, 0)]]},
                            "LB": {"columns": [], "series": []}, "GF": {"columns": [], "series": []}, "LF": {"columns": [], "series": []}},
               "group_standings": [{"competitor": competitor(t["id"]), "rank": i + 1, "wins": 2 - i if i < 2 else 0, "losses": i, "played": 2, "ties": 0,
                                    "points": 3 * (2 - i) if i < 2 else 0, "qualified": i < 2, "relegated": False} for i, t in enumerate(ts)],
               "series": [series_min(s["id"]) for s in SERIES if s["substage_id"] == subid]}
        if subid == 4012:   # the Winter Circuit's playoffs are double elimination: upper and lower rounds and a grand final
            rnd = lambda sid_, part, col, offset, name: dict(bracket_entry(sid_, col, offset), title=f"{series_min(sid_)['title']} - {name}",
                                                             bracket_pos={"part": part, "col": col, "offset": offset})
            final = rnd(504, "GF", 0, 0, "Grand final")
            final["rosters"][1]["teams"] = []   # its second side waits on the lower final (503, live)
            sub.update({"type_str": "DE", "brackets": {"UB": {"columns": [2], "series": [[rnd(501, "UB", 0, 0, "Upper semifinal"), rnd(502, "UB", 0, 1, "Upper semifinal")]]},
                                                      "LB": {"columns": [1], "series": [[rnd(503, "LB", 0, 0, "Lower final")]]},
                                                      "GF": {"columns": [1], "series": [[final]]},
                                                      "LF": {"columns": [], "series": []}}})
        put(f"v1/esports/substage/{subid}/detail/info", {"data": {"substage": sub}})

# --- team and player detail
def finished_series(tid_):  # a team's finished series, with the team's side in them (0 or 1)
    for s in SERIES:
        if s["status"] == "finished" and tid_ in s["teams"]:
            yield s, s["teams"].index(tid_)


def finished_maps(tid_):  # the maps of a team's finished series as their fixtures give them: (map, its match detail, the team's roster id)
    for s, k in finished_series(tid_):
        d = FILES[(f"v1/esports/series/{s['id']}/detail", "GET")]["data"]["series"]
        for m in d["matches"]:
            yield m, FILES[(f"v1/esports/series-match/{m['id']}/detail", "GET")]["data"]["match"], d["rosters"][k]["id"]


def per_map_winrate(tid_):  # stats.winrate.match.per_map: each map of the team's finished series, how often played and the share won
    maps = {}
    for m, _, rid in finished_maps(tid_):
        maps.setdefault((m["map"]["id"], m["map"]["name"]), []).append(m["winner"] == rid)
    return [{"map": {"id": k[0], "name": k[1]}, "rate": round(sum(w) / len(w), 2), "history": len(w)} for k, w in sorted(maps.items())]


def map_performance(p):  # a Breach Point player's play_by_play.per_map: the maps of its team's finished series, their rounds and its K/D on their scoreboards
    maps = {}
    for m, match, _ in finished_maps(p["team_id"]):
        row = next(r for side in ("home", "away") for r in match["summary"]["scoreboard"][side] if r["player_data"]["id"] == p["id"])
        o = maps.setdefault((m["map"]["id"], m["map"]["name"]), [0, 0, 0])
        o[0] += sum(m["scores"].values()); o[1] += row["kills"]["val"]; o[2] += row["deaths"]
    return [{"map": {"id": k[0], "name": k[1]}, "over_all": {"history": o[0]}, "KDR": round(o[1] / o[2], 2)} for k, o in sorted(maps.items())]


def rivals(tid_, competitor):  # stats' nemesis and dominating (series): whom the team lost to and beat most often in its finished series, as competitor(team id)
    out = {}
    for key, count, won in (("nemesis", "losses", False), ("dominating", "wins", True)):
        n = {}
        for s, k in finished_series(tid_):
            if (s["scores"][k] > s["scores"][1 - k]) == won:
                n[s["teams"][1 - k]] = n.get(s["teams"][1 - k], 0) + 1
        if n:
            best = max(n, key=n.get)   # a tie goes to the team met first
            out[key] = {"series": {"competitor": competitor(best), count: n[best]}}
    return out


def share(won):  # the share of a list of outcomes that are wins (0 for none)
    return round(sum(won) / len(won), 4) if won else 0


def drafted(tid_, key, rate):  # picked_heroes or banned_heroes: each hero in the team's picks or bans of its finished maps, how often and in what share of them
    maps, heroes = list(finished_maps(tid_)), {}
    for _, match, rid in maps:
        for h in next(r for r in match["summary"]["team_stats"] if r["roster_id"] == rid)[key]:
            heroes.setdefault(h["name"], [dict(h, images=dict(h["images"], small=h["images"]["default"])), 0])[1] += 1   # its row loads images.small
    return [{"hero": h, "amount": n, rate: round(n / len(maps), 4)} for h, n in sorted(heroes.values(), key=lambda x: (-x[1], x[0]["name"]))]


def team_pbp(t):  # an Ancients Clash (1) or Breach Point (5) team's stats.play_by_play and pbp-stats, from its finished series and their maps
    maps = list(finished_maps(t["id"]))
    won = [m["winner"] == rid for m, _, rid in maps]
    formats = [s["bestof"] for s, _ in finished_series(t["id"])]
    fmt = max(set(formats), key=formats.count) if formats else 3
    best = [s["scores"][k] > s["scores"][1 - k] for s, k in finished_series(t["id"]) if s["bestof"] == fmt]
    r = rivals(t["id"], lambda x: team(x, False))
    overview = {"winrate": share(won), **{key: r[k]["series"] for k, key in (("dominating", "most_wins_vs"), ("nemesis", "most_losses_vs")) if k in r}}
    stats = {"matches": len(maps), "bestOf": {"format": fmt, "winrate": share(best)}}
    if t["game_id"] == 1:   # a match's home side (summary.home) plays Radiant, the away side Dire
        sides = {"radiant": [w for (_, match, rid), w in zip(maps, won) if match["summary"]["home"] == rid],
                 "dire": [w for (_, match, rid), w in zip(maps, won) if match["summary"]["home"] != rid]}
        stats.update({"radiant_win_rate": share(sides["radiant"]), "dire_win_rate": share(sides["dire"]),
                      "picked_heroes": drafted(t["id"], "picks", "pick_rate"), "banned_heroes": drafted(t["id"], "bans", "ban_rate")})
        return {"faction_stats": {k: {"matches": len(v), "wins": sum(v)} for k, v in sides.items()}}, {"overview": overview, "statistics": stats}
    per_map, kills, deaths = {}, 0, 0
    for (m, match, rid), w in zip(maps, won):
        rounds = match["summary"]["rounds"]
        o = per_map.setdefault((m["map"]["id"], m["map"]["name"]), {"won": [], "ct": [], "t": [], "pistol": []})
        o["won"].append(w)
        for rd in rounds["first"] + rounds["second"]:
            (o["ct"] if rd["ct_side"] == rid else o["t"]).append(rd["winner"] == rid)
        o["pistol"] += [rounds[h][0]["winner"] == rid for h in ("first", "second")]   # the first round of each half
        board = match["summary"]["scoreboard"]["home" if match["summary"]["home"] == rid else "away"]
        kills += sum(p["kills"]["val"] for p in board); deaths += sum(p["deaths"] for p in board)
    ct, tt, pistol = ([x for o in per_map.values() for x in o[key]] for key in ("ct", "t", "pistol"))
    stats.update({"KDR": round(kills / deaths, 2) if deaths else 0, "ct_winrate": share(ct), "t_winrate": share(tt), "pistol_winrate": share(pistol),
                  "maps": [{"map": {"id": k[0], "name": k[1]}, "matches": len(o["won"]), "winrate": share(o["won"]),
                            "ct_rounds": len(o["ct"]), "ct_wins": sum(o["ct"]), "ct_winrate": share(o["ct"]), "t_rounds": len(o["t"]), "t_wins": sum(o["t"]), "t_winrate": share(o["t"]),
                            "pistol_rounds": len(o["pistol"]), "pistol_wins": sum(o["pistol"])} for k, o in sorted(per_map.items())]})
    return {}, {"overview": overview, "statistics": stats}   # of play_by_play's parts (drafts, factions, top matches and stats) none is Breach Point's


PBP_TEAMS = (103, 107)   # Iron Lotus (1) and Copper Kites (5) carry play-by-play; the other teams keep the plain statistics


def same_place(p, tid_):  # the player of team tid_ in p's place on its own team (first against first, second against second)
    mates = [q["id"] for q in PLAYERS if q["team_id"] == p["team_id"]]
    return [q["id"] for q in PLAYERS if q["team_id"] == tid_][mates.index(p["id"])]


def top_heroes(p):  # hero_stats.top_heroes: the heroes p played in its team's finished matches (their team_stats rows), most played first
    heroes, played = {}, 0
    for m, match, rid in finished_maps(p["team_id"]):
        for row in (r for ts in match["summary"]["team_stats"] for r in ts["players"] if r.get("id") == p["id"]):
            played += 1
            heroes.setdefault(row["hero"]["name"], (row["hero"], []))[1].append((row, m["winner"] == rid))
    out = []
    for h, rows in heroes.values():
        avg = lambda f: round(sum(f(r) for r, _ in rows) / len(rows), 2)
        wins = sum(w for _, w in rows)
        out.append({"hero": dict(h, images=dict(h["images"], small=h["images"]["default"])), "matches": len(rows), "wins": wins,
                    "win_rate": round(wins / len(rows), 2), "pick_rate": round(len(rows) / played, 2), "KDA": avg(lambda r: r["KDA"]),
                    "avg_kills": avg(lambda r: r["kills"]), "avg_deaths": avg(lambda r: r["deaths"]), "avg_assists": avg(lambda r: r["assists"]),
                    "avg_gpm": avg(lambda r: r["gpm"]["val"]), "avg_xpm": avg(lambda r: r["xpm"]["val"]), "avg_creep_kills": avg(lambda r: r["CS"]["val"])})
    return sorted(out, key=lambda o: -o["matches"])


def pbp_stats(p):  # a player's play-by-play figures: CS:GO-like games (5) overall and per map, the others per hero; Drift (1017) has no accuracy figures
    if p["game_id"] == 5:
        return {"over_all": {"assists": 3.1, "dmg_given": 82.5, "dmg_taken": 71.0, "deaths": 15.2, "defuses": 0.4, "history": 24, "kills": 18.3, "plants": 0.6,
                             "kdr": 1.2, **({} if p["id"] == 1017 else {"accuracy": {"general": 0.31, "head_shot": 0.48}})}, "per_map": map_performance(p)}
    return {"stats": {"matches": 24, "avg_kills": 7.2, "avg_deaths": 3.1, "avg_creep_kills": 250.0, "avg_creep_denies": 9.0, "avg_assists": 11.4,
                      "avg_gpm": 520.0, "avg_xpm": 600.0, "wins": 14},
            "hero_stats": {"top_heroes": top_heroes(p), "attribute": {k: {"pick_rate": r, "win_rate": 0.55} for k, r in (("agility", 0.3), ("intelligence", 0.45), ("strength", 0.25))}}}



for t in TEAMS:
    o = team(t["id"])
    mine = [s for s in SERIES if t["id"] in s["teams"]]
    o.update({"players": [player(p["id"], False) for p in PLAYERS if p["team_id"] == t["id"]],
              "rosters": [{"from": "2025-01-01", "to": None, "roster": {"id": t["id"] * 10, "players": [player(p["id"], False) for p in PLAYERS if p["team_id"] == t["id"]], "teams": []}}],
              "current_roster": {"from": "2025-01-01", "to": None, "roster": {"id": t["id"] * 10, "players": [], "teams": []}}, "previous_rosters": [],
              "series": [series_min(s["id"]) for s in mine],
              "upcoming_series": [versus(s["id"], t["id"]) for s in mine if s["status"] != "finished"],
              "recent_series": [versus(s["id"], t["id"]) for s in mine if s["status"] == "finished"],
              "winrate_series_count": len(mine), "bestof_history": {"format": 3, "winrate": 0.6},
              "stats": {"winrate": {"series": {"rate": 0.6, "history": 10}, "match": {"rate": 0.55, "history": 25, "per_map": per_map_winrate(t["id"])}},
                        "streak": {"series": {"current": 2, "best": 5, "worst": -2}, "match": {"current": 3, "best": 7, "worst": -3}},
                        **rivals(t["id"], lambda x: team(x, False))}})
    if t["id"] in PBP_TEAMS:
        o["stats"]["play_by_play"], o["pbp-stats"] = team_pbp(t)
    put(f"v1/esports/team/{t['id']}/detail/info", {"data": {"team": o, "hide_results": False}})
# a team whose detail names no game (113, Harbor Herons, otherwise as Blue Meridian): its screen has no game logo
nogame = json.loads(json.dumps(FILES[("v1/esports/team/112/detail/info", "GET")]))
nogame["data"]["team"].update({"id": 113, "team_id": 113, "name": "Harbor Herons", "short_name": "HH", "nick_name": "HH"})
del nogame["data"]["team"]["game"]
put("v1/esports/team/113/detail/info", nogame)
def previous_rosters(p):  # the first player of each Rift Legends team came from the next team of the game, up to the current roster's start
    mine = teams_of(p["game_id"])
    if p["game_id"] != 2 or [q["id"] for q in PLAYERS if q["team_id"] == p["team_id"]].index(p["id"]) != 0:
        return []
    before = mine[([t["id"] for t in mine].index(p["team_id"]) + 1) % len(mine)]["id"]
    return [{"from": "2023-03-01", "to": "2024-12-20", "roster": {"id": before * 10 + 1, "players": [], "teams": [team(before)]}}]


for p in PLAYERS:
    o = player(p["id"])
    mine = [s for s in SERIES if p["team_id"] in s["teams"]]
    o.update({"rosters": [{"from": "2025-01-01", "to": None, "roster": {"id": p["team_id"] * 10, "players": [], "teams": [team(p["team_id"])]}}],
              "previous_rosters": previous_rosters(p), "KDA": 3.4, "KDR": 1.2, "bestof_history": {"format": 3, "winrate": 0.58},
              "upcoming_series": [versus(s["id"], p["team_id"]) for s in mine if s["status"] != "finished"],
              "recent_series": [versus(s["id"], p["team_id"]) for s in mine if s["status"] == "finished"],
              "most_played": {"attribute": "intelligence", "name": "Stormcaller", "images": img("hero", 1)},
              "stats": {"single_player": {"winrate_series_count": len(mine), "winrate": {"series": {"rate": 0.58, "history": 12}, "match": {"rate": 0.52, "history": 30}},
                                          "streak": {"series": {"current": 1, "best": 4, "worst": -2}, "match": {"current": 2, "best": 6, "worst": -3}},
                                          **rivals(p["team_id"], lambda x: player(same_place(p, x), False))},
                        "play_by_play": pbp_stats(p)}})
    put(f"v1/esports/player/{p['id']}/detail/info", {"data": {"player": o, "hide_results": False}})

# --- feeds: community posts, clips, team/player news, stories
# (a post's detail is served by StandIn.java from the posts in state.json, as edited)
feed = lambda ids: {"status_code": 200, "data": {"next": None, "hide_results": False, "results": [story(i) for i in ids]}}
put("v1/m/home/community/posts/popular/v3", feed(social_ids + user_media_ids + news_ids[:2]))
put("v1/m/home/community/posts/new/v3", feed(list(reversed(social_ids + user_media_ids))))
put("v1/m/news/teams-players", feed(sorted((n[0] for n in NEWS), key=lambda i: story(i)["published"], reverse=True)))   # every story and post, newest first; StandIn.java keeps those tagged with the team= or player= asked
put("v1/feed/newsfeed/stories", feed(news_ids))
put("v1/esports/clips", {"status_code": 200, "data": CLIPS})
put("v1/reactions/list", {"status_code": 200, "data": [{"code": c, "phrase": c.title(), "images": {"80x80": IMG + f"reaction-{c}.png", "full": IMG + f"reaction-{c}.png"}} for c in ("like", "fire", "wow", "sad")]})
# the picker's search and its categories send ?q=: StandIn.java keeps the GIFs whose title or tags hold it
GIFS = [("Good game, well played", ["gg", "wp"]), ("Crowd goes wild", ["hype", "cheer"]), ("All aboard the hype train", ["hype"]), ("Tears after the final", ["sad"])]
put("v1/reactions/gifs/list", {"error": 0, "data": [{"id": i, "gif": IMG + f"gif-{i}.gif", "url": IMG + f"gif-{i}.gif", "preview": IMG + f"gif-{i}.png", "title": t, "tags": tags}
                                                    for i, (t, tags) in enumerate(GIFS, 1)]})
put("v1/reactions/gifs/categories", {"status_code": 200, "error": None, "data": ["GG", "Hype", "Sad"]})   # the picker puts its own "Trending" first
put("v1/feed/teams", {"statusCode": 200, "error": None, "data": [team(t["id"]) for t in TEAMS]})
put("v1/feed/players", {"statusCode": 200, "error": None, "data": [player(p["id"]) for p in PLAYERS]})
put("v1/feed/search", {"statusCode": 200, "error": None, "data": [team(t["id"]) for t in TEAMS[:3]]})
put("v1/esports/user/add-favorite/teams", {"status": 200, "data": {"next": None, "previous": None, "results": [team(t["id"]) for t in TEAMS]}})
put("v1/esports/user/add-favorite/players", {"status": 200, "data": {"next": None, "previous": None, "results": [player(p["id"]) for p in PLAYERS]}})

# --- legacy matches tab (by date): every variant gets the same data
rec = {"count": len(live + upcoming), "live_series_count": len(live), "series": live + upcoming,
       "grouped_series": [{"game": br_game, "tournament": br["tournament"], "series": [br]}]}
tabv2 = {"data": {"tournaments": [{"game": game(t["game_id"]), "tournament": tournament(t["id"], False), "series": []} for t in TOURNAMENTS[:4]],
                  "favorite_tournaments": [], "live_series": {"count": len(live), "live_series_count": len(live), "series": [], "grouped_series": []},
                  "recommended": rec, "series": {"count": 0, "live_series_count": 0, "series": [], "grouped_series": []}, "other": {"count": 0, "live_series_count": 0, "series": [], "grouped_series": []}, "favorite_series": [],
                  "is_live_series": True, "hide_results": False, "am_pm": False, "next_series_start": upcoming[0]["start"], "sorted_by_time": False,
                  "other_events": True, "other_counts": {"count": 0, "live_series_count": 0}, "show_other": True, "show_review_app": False, "show_review_app_test": False}}
put("v1/esports/series/by-games/recommended", tabv2)   # StandIn.java serves it for all six list kinds
put("v1/esports/live-streams", {"status_code": 200, "data": {"series": live, "show_other": True, "hide_results": False, "am_pm": False, "sorted_by_time": False}})
def twitch_stream(s):
    """A row of the streams list (StreamData): the series' channel with the game it plays."""
    g = G[s["game_id"]]
    return dict(stream(s["id"]), channel_name=f"Channel{s['id']}", channel_url=f"https://www.twitch.tv/channel{s['id']}",
                embed_url=f"https://player.twitch.tv/?channel=channel{s['id']}", game_acronym=g["acronym"], game_name=g["name"],
                game_slug=g["slug"], no_of_viewers=1200 + s["id"], stream_id=600 + s["id"] % 100,
                stream_name=f"{g['name']} live: Channel{s['id']}", thumbnail_url=f"{IMG}stream{s['id']}.png")


put("v1/feed/twitch-streams", {"status_code": 200, "data": {"count": len(live), "game_acronyms": [g["acronym"] for g in GAMES], "next": None, "previous": None,
                                                             "results": [twitch_stream(s) for s in SERIES if s["status"] == "live"]}})

# --- notifications
NOTIFS = []
# (object type, route type as NotificationCenterViewHolder routes it, object id, target id, route id, text); a comment row
# opens the thread of its object_id (the top comment) at target_id (the reply)
for i, (typ, route, oid, target, rid, text) in enumerate([
        ("series", "series", 503, 503, 503, "Iron Lotus vs Northwind Wolves is live now"), ("comment", "story", 704, 705, 801, "ben replied to your comment"),
        ("tournament", "tournament", 203, 203, 203, "Breach Point Open starts today"), ("comment", "series", 701, None, 503, "Your comment got 3 upvotes"),
        ("series", "series", 501, 501, 501, "Final score: Northwind Wolves 2-1 Crimson Owls"), ("news", "story", 801, 801, 801, "New story: Northwind Wolves take the opener")]):
    NOTIFS.append({"object_id": oid, "target_id": target, "text": text, "icon": IMG + f"notif-{typ}.png", "icon_png": IMG + f"notif-{typ}.png",
                   "thumbnail": IMG + f"notif-{typ}.png", "is_read": i >= 3, "is_seen": i >= 3, "object_type": typ,
                   "created_at": f"2026-12-13T{20 - i:02d}:00:00Z", "updated_at": f"2026-12-13T{20 - i:02d}:00:00Z", "show_aggregated": False,
                   "last_activities": [], "mobile_webview_url": "", "aggregated_activity_id": f"agg-{i + 1}", "route_object_type": route,
                   "route_object_id": rid, "route_object_slug": "", "route_object_game_slug": ""})
put("v1/notifications/new-list", {"status_code": 200, "banner": "", "full_page_title": "", "full_page_pn_title": "", "full_page_pn_body": "", "error": None,
                                  "data": {"object_type": ["series", "news", "tournament", "comment"], "next": None, "previous": None, "unread_count": 3, "results": NOTIFS}})

# --- predictions league
leagues = {"leagues": [{"month": 12, "year": 2026, "current": True, "display_text": "December 2026"}, {"month": 11, "year": 2026, "current": False, "display_text": "November 2026"}],
           "games": [dict(game(g), following=False, followers_count=5000 + g) for g in (1, 5)]}
put("v1/prediction/user-prediction-history-metadata", leagues)
put("v1/prediction/public-user-prediction-history-metadata", leagues)
# the games are replaced per user by StandIn.java (those of the points summary); the points summaries and the leaderboard are worked out there from the users' picks ("predictions" in their state)
put("v1/pleague-how-it-works", {"status_code": 200, "data": {"pleague_how_it_works": "<p>Predict the winner of a series and stake points. Correct picks share the pot of the losing side. Every month starts with 1000 points.</p>"}})

# --- onboarding, RSS/YouTube sources, search
put("v1/ga/games/onboarding-esports", {"data": {"next": None, "results": [dict(game(g["id"]), following=False) for g in GAMES]}}, "POST")
put("v1/ga/games/onboarding-esports-abstract", {"data": {"next": None, "results": [dict(game(g["id"]), following=False, followers_count=12000 // g["id"]) for g in GAMES]}}, "POST")
# onboarding lists come grouped by game (model.onboard.OnBoard{Team,Player,Tournament}Data)
def ob_team(tid_):
    return {"team_id": tid_, "team_name": T[tid_]["name"], "team_images": img("team", tid_)}


def ob_game(gid):
    return {"abios_game_id": gid, "acronym": G[gid]["acronym"], "name": G[gid]["name"], "images": game(gid)["images"]}


put("v1/esports/onboarding-teams", {"status_code": 0, "error": None, "data": [
    {"game": ob_game(g["id"]), "teams": [ob_team(t["id"]) for t in TEAMS if t["game_id"] == g["id"]]} for g in GAMES]}, "POST")
put("v1/esports/onboarding-players", {"status_code": 0, "error": None, "data": [
    {"game": ob_game(g["id"]), "players": [{"player_id": p["id"], "nick_name": P[p["id"]]["nick_name"], "first_name": P[p["id"]]["first_name"],
                                            "player_last_name": P[p["id"]]["last_name"], "images": img("player", p["id"]), "team": ob_team(p["team_id"])}
                                           for p in PLAYERS if p["game_id"] == g["id"]]} for g in GAMES]}, "POST")
put("v1/esports/onboarding-tournaments", {"status_code": 0, "error": None, "data": [
    {"game": ob_game(g["id"]), "tournaments": [{"tournament_id": t["id"], "title": t["title"], "favorite": False, "images": img("tournament", t["id"])}
                                               for t in TOURNAMENTS if t["game_id"] == g["id"]]} for g in GAMES]}, "POST")
rss = [{"id": i, "name": f"Source {i}", "url": f"https://www.esports-app.example/rss/{i}", "enabled": i % 2 == 1, "game": G[1 if i < 3 else 5]["acronym"]} for i in range(1, 5)]
put("v1/user/rss-feeds/game-specific", {"data": rss})
put("v1/user/general-rss-feeds-groups/list", {"data": rss[:2]})
yt = [{"id": str(i), "account_name": f"Channel {i}", "enabled": True, "games": [G[2]["acronym"]]} for i in range(1, 4)]
put("v1/user/youtube-accounts/game-specific", {"data": yt})
put("v1/user/youtube-accounts/general", {"data": yt[:1]})

# the battle-royale series' tournament (207): its detail pages, as 205's with the BR title and game, and its own stage (601's)
import copy
for k in ("detail/info", "series-feed"):
    t207 = json.loads(json.dumps(FILES[(f"v1/esports/tournament/205/{k}", "GET")]).replace("Autumn Clash Finals", "Storm Drop Invitational").replace("Autumn Finals", "SD Invitational"))
    for o in [t207.get("data", {}), t207.get("data", {}).get("tournament", {}) if isinstance(t207.get("data"), dict) else {}]:
        if isinstance(o, dict) and o.get("id") == 205:
            o.update({"id": 207, "tournament_id": 207, "game": br_game})
    if k == "detail/info":   # a battle royale's players compete on their own: more than ten, so the overview links to them all
        t207["data"]["tournament"].update({"teams": [], "players": [player(p["id"], False) for p in PLAYERS], "start": br["tournament"]["start"], "end": br["tournament"]["end"],
                                           "stages": br["stages"], "default_stage": int(br["stages"][0]["id"]), "default_substage": br["substage_id"]})
    if k == "series-feed" and isinstance(t207.get("data"), dict):
        t207["data"]["grouped_series"] = [{"date": br["start"][:10], "series": [br]}]
    put(f"v1/esports/tournament/207/{k}", t207)
# its one substage, the Finals: the standings are the squads placed in 601, ranked by their points there
placed = sorted(br["rosters"], key=lambda r: -r["score"])
put(f"v1/esports/substage/{br['substage_id']}/detail/info", {"data": {"substage": dict(
    br["substage"], type_str="GF", stage_id=int(br["stages"][0]["id"]), tournament_id=207, competitor_type="team", default_bracket="UB",
    rules={"advance": {"substage_id": 0, "number": 0}, "descend": {"substage_id": 0, "number": 0}}, series=[],
    group_standings=[{"competitor": competitor(r["team"]["id"]), "rank": i + 1, "wins": int(i == 0), "losses": int(i > 0),
                      "played": 1, "ties": 0, "points": r["score"], "qualified": False, "relegated": False} for i, r in enumerate(placed)])}})

# --- an upcoming battle royale (602): the Storm Drop Winter Cup's Finals on the 20th, its twelve squads with their players, which the BR overview
# lists until the series is played. 207 has ended, so it is a tournament of its own (208), shaped as 207 with its own title, dates and stage
as_cup = lambda o: json.loads(json.dumps(o).replace("Storm Drop Invitational", "Storm Drop Winter Cup").replace("SD Invitational", "SD Winter Cup"))
br2 = as_cup(br)
cup = dict(br2["tournament"], id=208, tournament_id=208, status="upcoming", start="2026-12-18T12:00:00Z", end="2026-12-20T20:00:00Z",
           next_series_start="2026-12-20T16:00:00Z", url="https://www.esports-app.example/tournaments/208", description="Storm Drop Winter Cup in Berlin.")
br2.update({"id": 602, "complete": False, "start": "2026-12-20T16:00:00Z", "end": "2026-12-20T23:00:00Z", "start_date_label": date_label("2026-12-20T16:00:00Z"),
            "tournament": cup, "br_data": {"competitor_type": "Squad"}, "left_score": 0, "right_score": 0, "videos": [], "videos_count": 0,
            "rosters": [{"id": 6020 + k, "name": t["name"], "score": 0, "seeding_key": k + 1, "team": team(t["id"], False), "teams": [team(t["id"], False)],
                         "players": [player(p["id"], False) for p in PLAYERS if p["team_id"] == t["id"]]} for k, t in enumerate(TEAMS)],
            "comments": dict(br["comments"], session_status={"pre-series": "open", "post-series": "closed"}),
            "chat": dict(br["chat"], object_id=602, room_name_identifier="series-602", room_verbose_name=br2["title"]),
            "substage": {"id": 4081, "title": "Finals", "type": "group", "tier": 1, "status": "upcoming"}, "substage_id": 4081,
            "stages": [{"id": "3008", "title": "Main Event", "deleted_at": None, "substages": [{"id": 4081, "title": "Finals", "type": "group", "tier": 1, "default": True, "deleted_at": None}]}]})
put("v1/esports/series/602/detail", {"data": {"series": br2, "am_pm": False, "hide_results": False}})
# where users find it: its day in the matches tab (the next page, before January's) and December in the tournaments tab, as 601
FILES[("v1/m/series/v2", "GET.page2")]["data"]["results"].insert(0, {"date": date_label(br2["start"]), "events": [{"tournament": cup, "series": [br2]}]})
FILES[("v1/esports/tournament/list/ongoing/v3", "GET")]["data"][0]["other"].append(dict(cup, teams=[team(t["id"]) for t in TEAMS]))
info = as_cup(FILES[("v1/esports/tournament/207/detail/info", "GET")])
info["data"]["tournament"].update({k: cup[k] for k in ("id", "tournament_id", "status", "start", "end", "next_series_start", "url", "description")})
info["data"]["tournament"].update({"links": dict(info["data"]["tournament"]["links"], website=cup["url"]), "stages": br2["stages"], "default_stage": 3008, "default_substage": 4081})
put("v1/esports/tournament/208/detail/info", info)
feed208 = as_cup(FILES[("v1/esports/tournament/207/series-feed", "GET")])
feed208["data"]["tournament"].update({"id": 208, "tournament_id": 208})
feed208["data"]["grouped_series"] = [{"date": br2["start"][:10], "series": [br2]}]
put("v1/esports/tournament/208/series-feed", feed208)
# its Finals before they are played: the squads in seed order, none of them with a game played
put("v1/esports/substage/4081/detail/info", {"data": {"substage": dict(
    FILES[(f"v1/esports/substage/{br['substage_id']}/detail/info", "GET")]["data"]["substage"], id=4081, status="upcoming", stage_id=3008, tournament_id=208,
    group_standings=[{"competitor": competitor(r["team"]["id"]), "rank": i + 1, "wins": 0, "losses": 0, "played": 0, "ties": 0, "points": 0,
                      "qualified": False, "relegated": False} for i, r in enumerate(br2["rosters"])])}})

# a tournament whose detail leaves out what it may (209, Quiet Qualifier 2026, otherwise as 201): no game, description, format, prize pool or
# images, a country without a name and a stream without images
t209 = json.loads(json.dumps(FILES[("v1/esports/tournament/201/detail/info", "GET")]))
for k in ("game", "description", "format", "prizepool", "images"):
    del t209["data"]["tournament"][k]
del t209["data"]["tournament"]["streams"][0]["images"]
t209["data"]["tournament"].update({"id": 209, "tournament_id": 209, "title": "Quiet Qualifier 2026", "country": {"name": None}})
put("v1/esports/tournament/209/detail/info", t209)

# --- two series outside any tournament, reached by their id: a solo battle royale (603), each player his own roster with no team,
# and a showmatch (522) of 504's two teams
br3 = dict(br2, id=603, title="Storm Drop Solo Showdown", tournament=None, substage=None, substage_id=None, stages=[], br_data={"competitor_type": "Solo"},
           start="2027-01-30T16:00:00Z", end="2027-01-30T23:00:00Z", start_date_label=date_label("2027-01-30T16:00:00Z"),
           rosters=[{"id": 6030 + k, "name": p["nick_name"], "score": 0, "seeding_key": k + 1, "players": [player(p["id"], False)]} for k, p in enumerate(PLAYERS[:6])])
put("v1/esports/series/603/detail", {"data": {"series": br3, "am_pm": False, "hide_results": False}})
show = dict(FILES[("v1/esports/series/504/detail", "GET")]["data"]["series"], id=522, title="Northwind Wolves vs Crimson Owls - Showmatch", tournament=None,
            substage=None, substage_id=None, stages=[], start="2027-01-30T18:00:00Z", end="2027-01-30T23:00:00Z", start_date_label=date_label("2027-01-30T18:00:00Z"))
put("v1/esports/series/522/detail", {"data": {"series": show, "am_pm": False, "hide_results": False}})

# 506's first game as its play-by-play answers before any stats are in: no summary (read above for the teams' stats, so cleared last)
FILES[("v1/esports/series-match/5060/detail", "GET")]["data"]["match"]["summary"] = None

# ------------------------------------------------------------------ write out
if os.path.isdir(OUT):
    shutil.rmtree(OUT)
os.makedirs(OUT)
ABOUT = "Stand-in data for the app's backend (local runs and tests), made by stubs/backend/make_data.py"
for (path, name), obj in FILES.items():
    obj = {"_about": f"{ABOUT}: {name.split('.')[0]} /{path}/" + (f" ({name.split('.')[1]})" if "." in name else ""), **obj}
    d = os.path.join(OUT, path)
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, name + ".json"), "w") as f:
        json.dump(obj, f, indent=INDENT, separators=SEP, ensure_ascii=True)
        f.write("\n")
for n in NEWS:   # each clip's video, at the path of its URL
    if n[6] == "clip":
        f = os.path.join(OUT, video(n[0]).split("/", 3)[3])
        os.makedirs(os.path.dirname(f), exist_ok=True)
        shutil.copyfile(VIDEO, f)
with open(os.path.join(OUT, "catalog.json"), "w") as f:
    json.dump({"_about": ABOUT + ": the catalog that StandIn.java reads (games, teams, players, tournaments, series)",
               "games": GAMES, "teams": TEAMS, "players": PLAYERS, "tournaments": TOURNAMENTS, "series": SERIES}, f, indent=1)
    f.write("\n")
with open(os.path.join(OUT, "state.json"), "w") as f:
    json.dump({"_about": ABOUT + ": the writable state at start (users with their favourites/follows/votes, comments, posts); /__standin/reset reloads it",
               "users": USERS, "comments": COMMENTS, "device_defaults": {"games": [1, 2, 5, 12]},
               "posts": [dict(story(n[0]), data=dict(story(n[0])["data"], edit=False)) for n in NEWS]}, f, indent=1)
    f.write("\n")
print(len(FILES), "fixtures")
