/*
 * Holds the question bank home page state in four LiveData values and fills them from the home
 * page request. getQuestionHomePageInfo starts the request. getQuestionHomePageInfoSuc turns the
 * response into header info, discipline tabs, the selected discipline id and a flat list of cards
 * and chapter rows. getAllSpecialty fetches the specialty list separately and hands it to a
 * callback the caller supplies.
 */
package ui.question_bank

import base.BaseLiveData

import com.briteria.main.R

import contants.Constants

import eventbus.EventBusUtil

import model.DisciplineList
import model.Event
import model.GridData
import model.QuestionBankHomeHeadInfo
import model.QuestionBankHomeListInfo
import model.QuestionBankHomePageInfo
import model.SpecialtyData

import unnamed.MainBaseViewModel

/**
 * @ClassName: QuestionBankViewModel.
 * @Description: 题库ViewModel.
 */
class QuestionBankViewModel : MainBaseViewModel() {
    // 首页列表数据
    var homeDataLiveData: BaseLiveData<MutableList<QuestionBankHomeListInfo>> = BaseLiveData()

    // 首页小卡片数据
    var headDataLiveData: BaseLiveData<QuestionBankHomeHeadInfo> = BaseLiveData()

    // 首页tab数据
    var tabListLiveData: BaseLiveData<MutableList<DisciplineList>> = BaseLiveData()

    // 选中tab的Id
    val disciplineIdLiveData: BaseLiveData<Int> = BaseLiveData()

    /**
     * Gives the tabs, header and list starting values so observers have something before the first
     * response arrives.
     */
    init {
        tabListLiveData.setValue(EmptyDisciplineListFactory)
        headDataLiveData.setValue(EmptyHomeHeadInfoFactory)
        homeDataLiveData.setValue(EmptyHomeListInfoFactory)
    }

    /**
     * 首页信息
     */
    fun getQuestionHomePageInfo(
        modelId: Int,
        specialtyId: Int,
        disciplineId: Int? = null,
        selectedPosition: Int? = null
    ) {
        // With no discipline, the request carries only the model and specialty ids. With a
        // discipline, it also carries the discipline id, and selectedPosition is passed to the
        // configurer.
        if (disciplineId == null) {
            http(
                apiStores.getQuestionHomePageInfo(
                    modelId,
                    specialtyId
                ), HomePageRequestConfigurator(this)
            )
        } else {
            http(
                apiStores.getQuestionHomePageInfo(
                    modelId,
                    specialtyId,
                    disciplineId
                ), HomePageRequestConfigurer(this, selectedPosition)::configure
            )
        }
    }

    /**
     * 首页信息-成功
     */
    internal fun getQuestionHomePageInfoSuc(
        specialtyData: QuestionBankHomePageInfo?,
        selectedPosition: Int? = null
    ) {
        // The refresh-finished event goes out first, even when specialtyData is null.
        EventBusUtil.sendEvent(Event(Constants.EventCode.QUESTION_PAGE_IS_FINISH_REFRESH))
        specialtyData?.let {
            headDataLiveData?.setValueProperty(HeadInfoFiller(it))

            it.disciplineList?.let { disciplineList ->
                if (disciplineList.isNotEmpty()) {
                    // Marks the tab at selectedPosition as selected, or the first tab when
                    // selectedPosition is null. The position must lie inside the new list.
                    disciplineList[selectedPosition ?: 0].isSelected = true
                    disciplineIdLiveData.setValue(
                        DictionaryIdProvider(
                            it,
                            this,
                            selectedPosition
                        )
                    )
                    tabListLiveData.setValueProperty(DisciplineListReplacer(it))
                }
            }
        }

        // The card list is cleared on every call, so a null response still leaves it empty, and
        // the entries below are rebuilt from scratch.
        homeDataLiveData?.setValueProperty(HomeListClearer)

        // count starts at -1 and is raised before each card is added, so the cards present get
        // consecutive listIndex values from 0. For example, meiri 0, moni 3, zhenti 5 and
        // errorAnswerCount 0 give the type 2 card index 0 and the type 3 card index 1.
        var count = -1
        // Each card is added only when its count is above zero, and a null field counts as 0.
        if ((specialtyData?.meiri ?: 0) > 0) {
            count++
            homeDataLiveData?.setValueProperty(
                HeadRefAdder(QuestionBankHomeListInfo().also { info ->
                    info.currType = 2
                    info.listIndex = count
                    info.gridData = GridData(
                        R.drawable.icon_exercise,
                        "每日一练", 1,
                        specialtyData?.dayPaperId, "进步一大步", R.drawable.question_radius_8_pink
                    )
                })
            )
        }

        if ((specialtyData?.moni ?: 0) > 0) {
            count++
            homeDataLiveData?.setValueProperty(
                ListRefAdder(QuestionBankHomeListInfo().also { info ->
                    info.currType = 2
                    info.listIndex = count
                    info.gridData = GridData(
                        R.drawable.icon_examination,
                        "模拟考试", 2, null, "考试无所畏惧", R.drawable.question_radius_8_blue
                    )
                })
            )
        }

        if ((specialtyData?.zhenti ?: 0) > 0) {
            count++
            homeDataLiveData?.setValueProperty(
                SecondListRefAdder(QuestionBankHomeListInfo().also { info ->
                    info.currType = 2
                    info.listIndex = count
                    info.gridData = GridData(
                        R.drawable.icon_past_question,
                        "历年真题", 3, null, "快去学习吧", R.drawable.question_radius_8_purple
                    )
                })
            )
        }

        if ((specialtyData?.errorAnswerCount ?: 0) > 0) {
            count++
            homeDataLiveData?.setValueProperty(
                ThirdListRefAdder(QuestionBankHomeListInfo().also { info ->
                    info.currType = 2
                    info.listIndex = count
                    info.gridData = GridData(
                        R.drawable.icon_redo,
                        "错题重做", 4, null, "不断巩固", R.drawable.question_radius_8_red
                    )
                })
            )
        }

        // 是否包含章节目录
        if (specialtyData?.sectionList.isNullOrEmpty().not()
            && (specialtyData?.zhangjie ?: 0) > 0
        ) {
            // The chapter header row (currType 4) needs both a non-empty sectionList and zhangjie
            // above zero.
            homeDataLiveData?.setValueProperty(
                FourthListRefAdder(QuestionBankHomeListInfo().also { info ->
                    info.currType = 4
                })
            )
        }

        // One chapter row (currType 3) is added for each section, in list order, without checking
        // zhangjie, so sections can appear without the header.
        specialtyData?.sectionList?.forEach {
            homeDataLiveData?.setValueProperty(
                InfoItemAdder(QuestionBankHomeListInfo().also { info ->
                    info.currType = 3
                    info.chapter = it
                })
            )
        }
    }

    /**
     * 获取全部专业
     */
    fun getAllSpecialty(getInfoSuc: (List<SpecialtyData>?) -> Unit) {
        // getInfoSuc is passed only through SpecialtyRequestConfigurator; this method itself
        // returns nothing.
        http(apiStores.getAllSpecialty(), SpecialtyRequestConfigurator(getInfoSuc))
    }

}
