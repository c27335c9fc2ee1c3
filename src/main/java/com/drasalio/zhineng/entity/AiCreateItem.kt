/*
 * Defines a list-entry record that can be filled from JSON through Gson's serialized names, passed
 * between Android components as a Parcelable, or built in code from fixed catalogs. Building it in
 * code relies on the constructor defaults, and the parcel path moves all eight fields in one fixed
 * order. The companion object holds the Parcelable creator and three builders that each return a
 * fresh, hard-coded list. These lists fill in only the title, description, subtitle, icon and
 * sometimes the word limit, so every entry they build has empty id and image fields.
 */
package com.drasalio.zhineng.entity

import android.os.Parcel
import android.os.Parcelable
import com.drasalio.zhineng.R
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys describe, title_2, img_path, new_img_path and word_limit onto desc,
 * subTitle, imgUrl, newImgUrl and wordNum. title and icon carry no annotation, so they match keys
 * with the same names. In a Kotlin constructor call, only title and icon must be given; omitted
 * strings default to empty and wordNum defaults to 300.
 */
data class AiCreateItem(
    @SerializedName("id")
    val id: String = "",
    val title: String,
    @SerializedName("describe")
    val desc: String = "",
    @SerializedName("title_2")
    val subTitle: String = "",
    val icon: Int,
    @SerializedName("img_path")
    val imgUrl: String = "",
    @SerializedName("new_img_path")
    val newImgUrl: String = "",
    @SerializedName("word_limit")
    val wordNum: Int = 300
) : Parcelable {

    /**
     * Groups the parcel creator with the catalog builders, so none of them needs an instance.
     */
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AiCreateItem> =
            object : Parcelable.Creator<AiCreateItem> {
                // Reads the values in the same order writeToParcel writes them: four strings, an
                // int, two strings, then an int. Each value goes to the constructor by position,
                // so the order here must match the constructor order. The non-null assertions turn
                // a missing string into an exception instead of a null field.
                override fun createFromParcel(source: Parcel): AiCreateItem {
                    return AiCreateItem(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt()
                    )
                }

                // Returns an array of the requested size whose slots all start as null, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<AiCreateItem?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Builds a new list of ten creation entries on every call. Entries differ in title,
         * description, subtitle, icon resource and wordNum, which here ranges from 500 down to 20.
         */
        fun getAiCreateItems(): ArrayList<AiCreateItem> {
            val items = ArrayList<AiCreateItem>()
            // The first two entries share the same description text but use different limits, 500
            // for the first and 100 for the second.
            items.add(
                AiCreateItem(
                    title = "小说",
                    desc = "请输入文章开头，AI会自动续写，开头字数，暂无限制，描述的清晰生成的内容更会贴近需求",
                    icon = R.drawable.ic_ai_create_item1,
                    subTitle = "为您续写精彩小说",
                    wordNum = 500
                )
            )

            items.add(
                AiCreateItem(
                    title = "诗歌情诗",
                    desc = "请输入文章开头，AI会自动续写，开头字数，暂无限制，描述的清晰生成的内容更会贴近需求",
                    icon = R.drawable.ic_ai_create_item2,
                    subTitle = "替您构思精美诗词",
                    wordNum = 100
                )
            )
            items.add(
                AiCreateItem(
                    title = "学习计划",
                    desc = "请输入您的学习内容和周期",
                    icon = R.drawable.ic_ai_create_item3,
                    subTitle = "替您制定合理计划",
                    wordNum = 500
                )
            )
            items.add(
                AiCreateItem(
                    title = "概括总结",
                    desc = "输入相关内容基本描述",
                    icon = R.drawable.ic_ai_create_item4,
                    subTitle = "为您查缺补漏",
                    wordNum = 500
                )
            )
            items.add(
                AiCreateItem(
                    title = "周报",
                    desc = "例如：关于小红书运营的本周总结和下周计划",
                    icon = R.drawable.ic_ai_create_item5,
                    subTitle = "汇报学习工作",
                    wordNum = 300
                )
            )

            items.add(
                AiCreateItem(
                    title = "日程计划",
                    desc = "例如：关于下周参加会议总结的日程安排",
                    icon = R.drawable.ic_ai_create_item6,
                    subTitle = "为您定制完美计划",
                    wordNum = 500
                )
            )
            items.add(
                AiCreateItem(
                    title = "发言稿",
                    desc = "例如：关于公司年会演讲的发言稿",
                    icon = R.drawable.ic_ai_create_item7,
                    subTitle = "为您编撰演讲稿",
                    wordNum = 500
                )
            )
            items.add(
                AiCreateItem(
                    title = "心情日志",
                    desc = "例如：今天心情美美的",
                    icon = R.drawable.ic_ai_create_item8,
                    subTitle = "为您打开思绪",
                    wordNum = 200
                )
            )
            // This entry and the next one have the smallest limits in the catalog, 30 and 20, well
            // below the default of 300.
            items.add(
                AiCreateItem(
                    title = "朋友圈文案",
                    desc = "例如：出行泰国旅游的社交文案",
                    icon = R.drawable.ic_ai_create_item9,
                    subTitle = "为您构思精美文案",
                    wordNum = 30
                )
            )
            items.add(
                AiCreateItem(
                    title = "个性签名",
                    desc = "例如：励志、振奋人心的高级短语",
                    icon = R.drawable.ic_ai_create_item10,
                    subTitle = "制作独一无二的签名",
                    wordNum = 20
                )
            )

            // The list is built fresh on each call, so a caller can change it without affecting
            // lists returned earlier or later.
            return items
        }

        /**
         * Builds a new list of ten entries that all set wordNum to 300, the same as the default.
         * Here subTitle holds a long first-person greeting instead of a short tagline.
         */
        fun getAiWorkItems(): ArrayList<AiCreateItem> {
            val items = ArrayList<AiCreateItem>()
            items.add(
                AiCreateItem(
                    title = "学习顾问",
                    desc = "请输入文章开头，AI会自动续写，开头字数，暂无限制，描述的清晰生成的内容更会贴近需求",
                    icon = R.drawable.ic_ai_work_item1,
                    subTitle = "你好，我是您的私人学习顾问，您可以问我关于语文、英语、数学、物理、地理、化学、历史、生物等各学科问题",
                    wordNum = 300
                )
            )

            items.add(
                AiCreateItem(
                    title = "医疗顾问",
                    desc = "请输入文章开头，AI会自动续写，开头字数，暂无限制，描述的清晰生成的内容更会贴近需求",
                    icon = R.drawable.ic_ai_work_item2,
                    subTitle = "您好，我是您的私人医疗顾问，您可以向我咨询任何医疗相关问题",
                    wordNum = 300
                )
            )
            // Several entries in this list use description texts that also appear in
            // getAiCreateItems, paired with different titles.
            items.add(
                AiCreateItem(
                    title = "法律顾问",
                    desc = "请输入您的学习内容和周期",
                    icon = R.drawable.ic_ai_work_item3,
                    subTitle = "您好，我是您的法律顾问，您可以帮您解决任何法律问题",
                    wordNum = 300
                )
            )
            items.add(
                AiCreateItem(
                    title = "星相占卜",
                    desc = "例如：关于小红书运营的本周总结和下周计划",
                    icon = R.drawable.ic_ai_work_item4,
                    subTitle = "您好，我是您星象占卜师，您可以帮您分析星座运势",
                    wordNum = 300
                )
            )

            items.add(
                AiCreateItem(
                    title = "旅游出行",
                    desc = "例如：关于下周参加会议总结的日程安排",
                    icon = R.drawable.ic_ai_work_item5,
                    subTitle = "您好，您可以提供游玩地区，我将为为您制定最佳游玩路线",
                    wordNum = 300
                )
            )
            items.add(
                AiCreateItem(
                    title = "语言翻译",
                    desc = "例如：关于公司年会演讲的发言稿",
                    icon = R.drawable.ic_ai_work_item6,
                    subTitle = "您好，我是您的语言翻译秘书，您可以输入任一种语言的内容并说明翻译成的国家语言，我将为您实时翻译",
                    wordNum = 300
                )
            )
            items.add(
                AiCreateItem(
                    title = "美食探店",
                    desc = "请输入文章开头，AI会自动续写，开头字数，暂无限制，描述的清晰生成的内容更会贴近需求",
                    icon = R.drawable.ic_ai_work_item7,
                    subTitle = "您好，您可以提供想吃的美食或游玩地区，我将为您提供网红特色小吃详细地点和价格",
                    wordNum = 300
                )
            )
            items.add(
                AiCreateItem(
                    title = "私人厨房",
                    desc = "例如：今天心情美美的",
                    icon = R.drawable.ic_ai_work_item8,
                    subTitle = "您好，我是您的美食大厨，可以为您提供精致美食菜谱",
                    wordNum = 300
                )
            )

            items.add(
                AiCreateItem(
                    title = "营销策划",
                    desc = "例如：出行泰国旅游的社交文案",
                    icon = R.drawable.ic_ai_work_item9,
                    subTitle = "您好，您可以提出您想要的方案，越详细越好。比如：帮我写一个有创意的艺术培训招生营销方案，且足够吸引学生和家长",
                    wordNum = 300
                )
            )
            items.add(
                AiCreateItem(
                    title = "AI编程",
                    desc = "例如：励志、振奋人心的高级短语",
                    icon = R.drawable.ic_ai_work_item10,
                    subTitle = "您好，我是您的工程师，您可以提出您的代码要求。比如：使用python 语句统计成绩，要求输入一批学生成绩，计算平均成绩，并统计不及格学生人数",
                    wordNum = 300
                )
            )
            // Like the other builders, this returns a new ArrayList, so callers do not share state
            // through it.
            return items
        }

        /**
         * Builds seven entries that set only title, icon and an explicitly empty desc. subTitle is
         * left empty and wordNum stays at 300 by default. The entries differ mainly in title text
         * and drawable.
         */
        fun getMineItems(): ArrayList<AiCreateItem> {
            val items = ArrayList<AiCreateItem>()
            items.add(
                AiCreateItem(
                    title = "我的收藏",
                    desc = "",
                    icon = R.drawable.mine_icon_collect
                )
            )
            items.add(
                AiCreateItem(
                    title = "清除所有记录",
                    desc = "",
                    icon = R.drawable.ic_clear
                )
            )
            items.add(
                AiCreateItem(
                    title = "关于我们",
                    desc = "",
                    icon = R.drawable.mine_icon_5
                )
            )
            items.add(
                AiCreateItem(
                    title = "分享给好友",
                    desc = "",
                    icon = R.drawable.mine_icon_3
                )
            )
            items.add(
                AiCreateItem(
                    title = "隐私协议",
                    desc = "",
                    icon = R.drawable.mine_icon_1
                )
            )

            items.add(
                AiCreateItem(
                    title = "服务条款",
                    desc = "",
                    icon = R.drawable.mine_icon_2
                )
            )

            items.add(
                AiCreateItem(
                    title = "在线客服",
                    desc = "",
                    icon = R.drawable.mine_icon_0
                )
            )
            // The order of the adds is the order of this list; a caller that picks an entry by
            // position depends on it.
            return items
        }
    }

    /**
     * Returning 0 means no special objects such as file descriptors are written by writeToParcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract createFromParcel reads back. Adding, removing or
     * reordering a field means changing both methods in step, or the values shift into the wrong
     * slots: for example, an int read where a string was written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(subTitle)
        dest.writeInt(icon)
        dest.writeString(imgUrl)
        dest.writeString(newImgUrl)
        dest.writeInt(wordNum)
    }
}
