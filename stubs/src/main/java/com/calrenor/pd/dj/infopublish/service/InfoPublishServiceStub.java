// Stands in for the remote info publishing services infoContentService and infoCategoryService:
// the categories and contents are read from the data file stub/infopublish.json.
package com.calrenor.pd.dj.infopublish.service;

import com.calrenor.kduck.service.Page;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.PostConstruct;

import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

/**
 * Serves info contents and categories from two in-memory lists that load fills after construction,
 * turning publish dates from text into dates. Content listings keep only published rows of the
 * category (any category when categoryId is null) that match every non-empty paramMap entry by
 * string form, newest first with undated rows last. Listed rows are new objects built from the
 * stored ones with the article body removed; paging sets the page's count and first result before
 * skipping. Single lookups build new objects from the first match, or give null.
 */
@Service
public class InfoPublishServiceStub implements InfoContentService, InfoCategoryService {

    private final List<InfoCategory> categories = new ArrayList<>();

    private final List<InfoContent> contents = new ArrayList<>();

    @PostConstruct
    public void load() throws IOException {
        Map<String, List<Map<String, Object>>> data;
        try (InputStream in = new ClassPathResource("stub/infopublish.json").getInputStream()) {
            data = new ObjectMapper().enable(JsonParser.Feature.ALLOW_COMMENTS).readValue(in, new TypeReference<Map<String, List<Map<String, Object>>>>() {});
        }
        data.get("categories").forEach(m -> categories.add(new InfoCategory(m)));
        for (Map<String, Object> m : data.get("contents")) {
            InfoContent content = new InfoContent(m);
            // the file holds dates as text
            if (content.containsKey(InfoContent.PUBLISH_DATE)) {
                content.setValue(InfoContent.PUBLISH_DATE, content.getValueAsDate(InfoContent.PUBLISH_DATE));
            }
            contents.add(content);
        }
    }

    @Override
    public List<InfoContent> listPublicInfoContent(String categoryId, Map<String, Object> paramMap, int limit) {
        return contentsOf(categoryId, paramMap).limit(limit).map(this::listFields).collect(Collectors.toList());
    }

    @Override
    public List<InfoContent> listPublicInfoContent(String categoryId, Map<String, Object> paramMap, Page page) {
        return page(contentsOf(categoryId, paramMap).collect(Collectors.toList()), page);
    }

    @Override
    public Map<String, List<InfoContent>> listPublicInfoByCategoryCode(String[] strs, int limit) {
        Map<String, List<InfoContent>> result = new LinkedHashMap<>();
        for (String code : strs) {
            InfoCategory category = getCategoryByCode(code);
            result.put(code, category == null ? new ArrayList<>() : listPublicInfoContent(category.getCategoryId(), null, limit));
        }
        return result;
    }

    @Override
    public List<InfoContent> listInfoContent(String categoryId, Map<String, Object> paramMap, Page page) {
        throw new UnsupportedOperationException("not called by this service");
    }

    @Override
    public InfoContent getPublicInfoContent(String infoId) {
        return contents.stream()
                .filter(c -> c.getInfoId().equals(infoId) && Objects.equals(c.getInfoState(), InfoContent.INFO_STATE_PUBLISHED))
                .findFirst().map(InfoContent::new).orElse(null);
    }

    @Override
    public InfoCategory getCategoryByCode(String categoryCode) {
        return categories.stream().filter(c -> c.getCategoryCode().equals(categoryCode))
                .findFirst().map(InfoCategory::new).orElse(null);
    }

    /**
     * The child categories of categoryId, each entry of paramMap with a value narrowing them further.
     */
    @Override
    public List<InfoCategory> listCategory(String categoryId, Map<String, Object> paramMap) {
        return categories.stream()
                .filter(c -> categoryId == null || categoryId.equals(c.getParentId()))
                .filter(matches(paramMap))
                .sorted(Comparator.comparing(InfoCategory::getOrderNum))
                .map(InfoCategory::new).collect(Collectors.toList());
    }

    /**
     * Published contents of a category, newest first; each entry of paramMap with a value must match.
     */
    private Stream<InfoContent> contentsOf(String categoryId, Map<String, Object> paramMap) {
        return contents.stream()
                .filter(c -> categoryId == null || categoryId.equals(c.getCategoryId()))
                .filter(c -> Objects.equals(c.getInfoState(), InfoContent.INFO_STATE_PUBLISHED))
                .filter(matches(paramMap))
                .sorted(Comparator.comparing(InfoContent::getPublishDate, Comparator.nullsLast(Comparator.<Date>reverseOrder())));
    }

    private static Predicate<Map<String, Object>> matches(Map<String, Object> paramMap) {
        return row -> paramMap == null || paramMap.entrySet().stream()
                .filter(e -> e.getValue() != null && !"".equals(e.getValue()))
                .allMatch(e -> row.get(e.getKey()) != null && row.get(e.getKey()).toString().equals(e.getValue().toString()));
    }

    /**
     * List results leave out the article body.
     */
    private InfoContent listFields(InfoContent content) {
        InfoContent copy = new InfoContent(content);
        copy.remove(InfoContent.INFO_CONTENT);
        return copy;
    }

    private List<InfoContent> page(List<InfoContent> all, Page page) {
        Stream<InfoContent> rows = all.stream();
        if (page != null) {
            page.setCount(all.size());
            page.setFirstResult((page.getCurrentPage() - 1) * page.getPageSize());
            rows = rows.skip(page.getFirstResult()).limit(page.getPageSize());
        }
        return rows.map(this::listFields).collect(Collectors.toList());
    }
}
