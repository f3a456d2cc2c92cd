/*
 * Loads and shapes data for the question-bank home screen. getQuestionHomePageInfo passes the
 * home-page request and its callbacks to http. getInfoSuc turns a response into head statistics
 * and a flat list of grid entries, an optional section header and chapter rows. Both results go
 * out through BaseLiveData fields that start out holding empty values.
 */
package ui.job_training_question

import base.BaseLiveData
import com.briteria.main.R
import model.FoodCourse
import model.GridData
import model.JobTrainingQuestionInfo
import model.QuestionBankHomeHeadInfo
import model.QuestionBankHomeListInfo
import unnamed.MainBaseViewModel

class JobTrainingQuestionViewModel : MainBaseViewModel() {

    /**
     * Holds the rows for the home list: currType 2 marks grid entries, 4 the chapter header and 3
     * chapter rows.
     */
    var homeDataLiveData: BaseLiveData<MutableList<QuestionBankHomeListInfo>> = BaseLiveData()

    /**持有此接口返回的部分数据*/
    var headDataLiveData: BaseLiveData<QuestionBankHomeHeadInfo> = BaseLiveData()

    /**
     * Seeds both fields before any request: the head gets a fresh empty info object and the list
     * gets an empty list.
     */
    init {
        headDataLiveData.setValue(EmptyHeadInfoProvider.EMPTY)
        homeDataLiveData.setValue { mutableListOf() }
    }

    /**
     * The two callbacks are wrapped in a QueryConfigurer together with this view model.
     */
    fun getQuestionHomePageInfo(projectType: Int, finishRequest: () -> Unit, getFoodCourseSuc: (foodCourse: FoodCourse?) -> Unit) {
        http(apiStores
            .getJobTrainingQuestionHomePageInfo(projectType), QueryConfigurer(this, finishRequest, getFoodCourseSuc))
    }

    /**
     * A null response changes nothing. Otherwise the current head value is updated in place, and
     * then the whole list is rebuilt and replaced in one set.
     */
    internal fun getInfoSuc(data: JobTrainingQuestionInfo?) {
        data?.also {
            headDataLiveData.setValueProperty {
                // If the head live data holds null, its statistics are not written.
                it?.apply {
                    this.totalNum = data.questionCount
                    this.wrongNum = data.errorPaper
                    this.accuracy = data.accuracy
                }
            }
            val homeList = mutableListOf<QuestionBankHomeListInfo>()
            //累加当前的索引
            var posIndex = -1

            //region 在线视频
            data.onlineVideo?.also { num ->
                if (num > 0) {
                    posIndex++
                    homeList.add(QuestionBankHomeListInfo().apply {
                        this.currType = 2
                        this.listIndex = posIndex
                        this.gridData = GridData(R.drawable.icon_online_video, "在线视频", 1, null, "顶级讲师专业授课", R.drawable.question_radius_8_violet)
                    })
                }
            }
            //endregion

            //region 在线教材
            data.onlineCourseware?.also { num ->
                if (num > 0) {
                    posIndex++
                    homeList.add(QuestionBankHomeListInfo().apply {
                        this.currType = 2
                        this.listIndex = posIndex
                        this.gridData = GridData(R.drawable.icon_online_courseware, "在线教材", 2, null, "精选最新教材", R.drawable.question_radius_8_orange)
                    })
                }
            }
            //endregion

            //region 在线练习
            data.meiri?.also { num ->
                if (num > 0) {
                    posIndex++
                    homeList.add(QuestionBankHomeListInfo().apply {
                        this.currType = 2
                        this.listIndex = posIndex
                        // Only this entry passes a value, data.dayPaperId, as the fourth GridData
                        // argument; the others pass null.
                        this.gridData = GridData(R.drawable.icon_exercise, "在线练习", 3, data.dayPaperId, "开启数字教育新时代", R.drawable.question_radius_8_pink)
                    })
                }
            }
            //endregion

            //region 错题重做
            data.errorAnswerCount?.also { num ->
                if (num > 0) {
                    posIndex++
                    homeList.add(QuestionBankHomeListInfo().apply {
                        this.currType = 2
                        this.listIndex = posIndex
                        this.gridData = GridData(R.drawable.icon_redo, "错题重做", 7, null, "不断巩固", R.drawable.question_radius_8_red)
                    })
                }
            }
            //endregion

            //region 模拟考试
            data.moni?.also { num ->
                if (num > 0) {
                    posIndex++
                    homeList.add(QuestionBankHomeListInfo().apply {
                        this.currType = 2
                        this.listIndex = posIndex
                        this.gridData = GridData(R.drawable.icon_examination, "模拟考试", 4, null, "多套试题随机分配", R.drawable.question_radius_8_blue)
                    })
                }
            }
            //endregion

            //region 如果有预约考试，就加出来
            data.exam?.also { num ->
                if (num > 0) {
                    posIndex++
                    homeList.add(QuestionBankHomeListInfo().apply {
                        this.currType = 2
                        this.listIndex = posIndex
                        this.gridData = GridData(R.drawable.icon_reservation, "预约考试", 5, null, "一键预约考试", R.drawable.question_radius_8_yellow)
                    })
                }
            }
            //endregion

            //region 在线答疑
            data.onlineAnswer?.also { num ->
                if (num > 0) {
                    posIndex++
                    homeList.add(QuestionBankHomeListInfo().apply {
                        this.currType = 2
                        this.listIndex = posIndex
                        this.gridData = GridData(R.drawable.icon_online_answer, "学习答惑", 6, null, "专业老师在线解答", R.drawable.question_radius_8_green)
                    })
                }
            }
            //endregion

            //region 判断是否需要添加“章节练习”标题
            if (!data.sectionList.isNullOrEmpty() && (data.zhangjie ?: 0) > 0) {
                homeList.add(QuestionBankHomeListInfo().apply {
                    currType = 4
                })
            }
            //endregion

            //region 章节列表
            data.sectionList?.also {
                // A chapter row is added for every section whenever sectionList is non-null, even
                // when the header was left out because zhangjie is not positive. These rows get no
                // listIndex.
                for (chapter in it) {
                    homeList.add(QuestionBankHomeListInfo().also {
                        it.chapter = chapter
                        it.currType = 3
                    })
                }
            }
            //endregion

            homeDataLiveData.setValue {
                homeList
            }
        }
    }

}
